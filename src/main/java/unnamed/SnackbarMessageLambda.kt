/*
 * Joins the room held in RoomManager's UI state and shows a snackbar when an error string results.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class SnackbarMessageLambda(private val context: Context, private val hostState: SnackbarHostState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = RoomManager.uiState.value
        val customerInfo = state.group
        // A missing group or room id yields a fixed error without calling joinRoom; a null result
        // from joinRoom shows nothing.
        val error = if (customerInfo == null || state.roomId == null) {
            "Open the room again from your group."
        } else {
            RoomManager.joinRoom(context, customerInfo, state.roomId)
        }
        error?.let { hostState.showSnackbar(snackbarText(it)) }
    }
}
