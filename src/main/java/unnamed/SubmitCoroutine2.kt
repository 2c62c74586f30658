/*
 * Submits the current input through fetch. An error result stores its message, and any other
 * result goes to onResult.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal suspend fun submitCoroutine2(
    fetch: suspend (String) -> FlowState,
    onResult: (FlowState) -> Unit,
    input: MutableState<String>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    val result = fetch(input.value)
    if (result is ErrorResult) {
        error.value = result.message
    } else {
        onResult(result)
    }
    // Runs after either branch, but is skipped if fetch throws, leaving loading set.
    loading.value = false
}
