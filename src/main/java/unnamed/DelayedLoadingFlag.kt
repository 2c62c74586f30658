/*
 * Clears the loading flag at once, then sets it after ten seconds only if the status was active at
 * the start.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal suspend fun delayedLoadingFlag(loading: MutableState<Boolean>, uiState: androidx.compose.runtime.State<LiveStatus>) {
    loading.value = false
    if (uiState.value.active) {
        kotlinx.coroutines.delay(10000L)
        loading.value = true
    }
}
