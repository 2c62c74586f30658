package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/**
 * Starts the room, clears the error state and then stores the returned
 * token, or calls [onFailure] when none came back.
 */
private suspend fun fetchToken(
	scope: CoroutineScope,
	context: Context,
	group: LiveGroup,
	room: Bar,
	onFailure: () -> Unit,
	errorState: MutableState<Any?>,
	tokenState: MutableState<String?>,
) {
	val access = RoomManager.startRoom(context, group, room.id)
	// Cleared before the result is checked, so onFailure runs with errorState already null.
	errorState.value = null
	// A null access leaves tokenState at its previous value.
	if (access == null) onFailure() else tokenState.value = access
}
