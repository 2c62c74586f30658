/*
 * Runs a suspend block against the PeerConnection held by a LiveKit PeerConnectionTransport and
 * returns the block's result unchanged; the file-level suppressions allow access to declarations
 * not normally visible here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import io.livekit.android.room.PeerConnectionTransport
import livekit.org.webrtc.PeerConnection

public class PeerConnectionAction(
    private val block: suspend (PeerConnection) -> Any?,
    private val wrapper: PeerConnectionTransport
) {
    public suspend fun invoke(): Any? {
        val result = block(wrapper.peerConnection)
        return result
    }
}
