/*
 * Runs one participant action against RoomManager, chosen by kind: recording and clearing the
 * participant's hand time and sending it (0), inviting (1 and 2), demoting (3), granting or
 * revoking cohost (4 and 5), muting (6) or removing (any other value). Most branches hand the uid
 * straight to RoomManager; the mute and remove branches build a payload with the uid and send it
 * from a coroutine in RoomManager.scope, so invoke returns before the message goes out.
 */
package unnamed

import kotlinx.coroutines.launch

class UserActionTask(val request: Participant, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val uid = request.uid
                // Searches the current participant list for the first entry with the same uid; if
                // none matches, nothing is recorded or sent.
                val iterator = (RoomManager.uiState.value as LiveRoomState).participants.iterator()
                var found: Any? = null
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                    if ((found as Participant).uid == uid) {
                        break
                    }
                }
                val participant = found as Participant?
                if (participant != null) {
                    // The hand time is moved from handTimes into sentHandTimes before sending, and
                    // the list is refreshed even when no session exists to send on.
                    RoomManager.sentHandTimes[uid] = participant.handTime
                    RoomManager.handTimes.remove(uid)
                    val session = RoomManager.roomSession
                    if (session != null) {
                        val context = RoomManager.scope
                        context.launch { sendHs(session, uid) }
                    }
                    RoomManager.refreshParticipants()
                }
            }
            1 -> {
                RoomManager.sendInvite(request.uid)
            }
            // Same call as kind 1.
            2 -> {
                RoomManager.sendInvite(request.uid)
            }
            3 -> {
                RoomManager.demoteUser(request.uid)
            }
            4 -> {
                RoomManager.setCohost(request.uid, true)
            }
            5 -> {
                RoomManager.setCohost(request.uid, false)
            }
            6 -> {
                val uid = request.uid
                val payload = RoomManager.actionPayload("mute")
                // A null payload, or a null result from adding the uid, means nothing is sent.
                if (payload != null) {
                    val message = payload.put("uid", uid as Any?)
                    if (message != null) {
                        val context = RoomManager.scope
                        context.launch { muteCheckCoroutine(message, uid) }
                    }
                }
            }
            else -> {
                val uid = request.uid
                val payload = RoomManager.actionPayload("remove")
                // Same checks as mute, but with the remove action.
                if (payload != null) {
                    val message = payload.put("uid", uid as Any?)
                    if (message != null) {
                        val context = RoomManager.scope
                        context.launch { JsonPayloadSender(message).run() }
                    }
                }
            }
        }
    }
}
