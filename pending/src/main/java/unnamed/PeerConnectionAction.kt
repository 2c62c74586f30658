package unnamed

import livekit.org.webrtc.PeerConnection

public class PeerConnectionAction(
    private val block: suspend (PeerConnection) -> Any?,
    private val wrapper: RoomSession
) {
    public suspend fun invoke(): Any? {
        // Runs block against the session's peerConnection as it is now and returns the block's
        // result unchanged, null included.
        val result = block(wrapper.peerConnection)
        return result
    }
}
