/*
 * Sends a raise- or lower-hand request to the room and mirrors the result. The notice text is
 * passed only when raising. If runRoomAction reports failure, uiState is rewritten with a
 * compare-and-set retry loop. On success, a HandRaiseMessage is published reliably on topic "hs"
 * when a room session exists. Any exception from publishing is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import io.livekit.android.room.track.DataPublishReliability

class HandRaiseCoroutine(val payload: JSONObject, val raised: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val notice: String? = if (raised) "Your hand is up. The host will see it." else null
        val ok = RoomManager.runRoomAction(payload, notice)
        // On failure, handRaised is set to the opposite of the requested value.
        if (!ok) {
            val state: MutableStateFlow<RoomState> = RoomManager.uiState
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(handRaised = !raised)))
        } else {
            val roomSession = RoomManager.roomSession
            if (roomSession != null) {
                try {
                    val channel = roomSession.localParticipant
                    val payloadBytes = HandRaiseMessage(raised).bytes()
                    channel.publishData(payloadBytes, DataPublishReliability.RELIABLE, "hs")
                } catch (e: Throwable) {
                }
            }
        }
    }
}
