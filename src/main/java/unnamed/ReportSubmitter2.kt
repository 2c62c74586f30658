/*
 * Sends a report room action for a user, then clears the given state once the action succeeds.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ReportSubmitter2(private val userId: String, private val reason: String, private val note: String, private val state: MutableState<Any?>) : Stage {
    override suspend fun run() {
        // A null at any step yields false, which leaves the state unchanged.
        val sent = RoomManager.actionPayload("report")
            ?.put("uid", userId)
            ?.put("reason", reason)
            ?.put("note", truncate(500, note))
            ?.let { RoomManager.runRoomAction(it, "Thank you. Our team will look at this.") }
            ?: false
        if (sent) state.value = null
    }
}
