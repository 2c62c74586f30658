/*
 * Resolves an UNKNOWN load state by launching one check of whether dailyTips study materials are
 * ready, which ends in READY or NEEDS_SYNC.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun InitialStateCheck(
    loadState: MutableState<LoadState>, scope: CoroutineScope, launched: MutableState<Boolean>, context: android.content.Context
) {
    if (loadState.value == LoadState.UNKNOWN) {
        // The launched flag stops repeated calls from starting a second check while one is still
        // running.
        if (!launched.value) {
            launched.value = true
            scope.launch {
                try {
                    val isReady = StudyMaterialsAvailability.isReady(context, "dailyTips")
                    launched.value = false
                    loadState.value = if (isReady) LoadState.READY else LoadState.NEEDS_SYNC
                } catch (_: Throwable) {
                    // A thrown error also falls back to NEEDS_SYNC, so the state does not stay
                    // UNKNOWN.
                    launched.value = false
                    loadState.value = LoadState.NEEDS_SYNC
                }
            }
        }
    }
}
