/*
 * Reads the engine's w and suspends in PeerConnectionWaiter.awaitConnectionState on it.
 */
package unnamed

import io.livekit.android.room.RTCEngine

class RoomStateWaiter(private val room: RTCEngine) {
    suspend fun run() {
        val roomState = this.room.w
        PeerConnectionWaiter.awaitConnectionState(roomState)
    }
}
