/*
 * Shows the current notice as a localized snackbar, then clears it in the store after the
 * suspending showSnackbar returns.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.update

private suspend fun snackbarEffect(uiState: LiveRoomState, snackbarHostState: SnackbarHostState) {
    val snackId = uiState.notice ?: return
    val snackMessage = snackId.localize()
    snackbarHostState.showSnackbar(snackMessage)
    LiveRoomStore.uiState.update {
        it.copy(notice = null)
    }
}
