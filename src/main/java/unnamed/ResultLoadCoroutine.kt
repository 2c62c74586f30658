package unnamed

import androidx.compose.runtime.MutableState

/**
 * Looks up [query] and publishes either the result to [resultState] or the error text
 * to [errorState], then clears [loadingState].
 */
suspend fun resultLoadCoroutine(
    query: String,
    resultState: MutableState<Pair<SnapshotResult, String>?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    // A result of any other type updates neither state; loading is still cleared below.
    when (val result = CloudBackup.computeOnIo(query)) {
        is SnapshotResult -> resultState.value = Pair(result, query)
        is LookupSuccess -> errorState.value = result.message
    }
    loadingState.value = false
}
