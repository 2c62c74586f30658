package unnamed

import androidx.compose.runtime.MutableState

/** Cancels the live room and shows the returned message, clearing the error. */
private suspend fun FetchMessageCoroutine(
    bar: LiveGroup,
    room: Bar,
    m: MutableState<String?>,
    error: MutableState<String?>,
) {
    val result = RoomManager.cancelLiveRoom(bar, room.id)
    // A null result still counts as success and shows the default text.
    m.value = result ?: "Cancelled."
    // Cleared only after the call returns, so an earlier error stays visible until then.
    error.value = null
}
