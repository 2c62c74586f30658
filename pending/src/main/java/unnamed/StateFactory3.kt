package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch

internal fun textStateFactory(text: String?): () -> MutableState<String?> = {
    mutableStateOf(text)
}

/**
 * True for any supplied text, even an empty one; only null counts as absent.
 */
internal fun hasTextStateFactory(text: String?): () -> MutableState<Boolean> = {
    mutableStateOf(text != null)
}

/**
 * Null becomes an empty string, so the state is non-nullable.
 */
internal fun textOrEmptyStateFactory(text: String?): () -> MutableState<String> = {
    mutableStateOf(text ?: "")
}

// Sends the reaction only while a session is open, the emoji is allowed and the throttle permits it.
internal fun sendReaction(emoji: String): () -> Unit = {
        val session = RoomController.roomSession
        if (session != null && emoji in ReportReasons.reactions && RoomController.actionThrottle.tryAcquire()) {
            // The reaction is added locally before the send is launched, so it shows at once.
            RoomController.addReaction(RoomController.uiState.value.reactions, emoji)
            RoomController.scope.launch { RoomController.sendQuickMessage(session, emoji) }
        }
    }
