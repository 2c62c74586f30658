/*
 * Runs a room action announcing that a participant is muted, naming them or saying "They". On
 * success, it marks the uid as notified and refreshes participants.
 */
package unnamed

import org.json.JSONObject

internal suspend fun muteCheckCoroutine(payload: JSONObject?, userId: String) {
    val participant =
        RoomManager.uiState.value.participants.firstOrNull { it.uid == userId }
    val name = participant?.name ?: "They"
    if (RoomManager.runRoomAction(payload, "$name is muted.")) {
        RoomManager.notifiedUids.add(userId)
        RoomManager.refreshParticipants()
    }
}
