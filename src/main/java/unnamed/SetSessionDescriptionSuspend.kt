/*
 * Applies a session description to the peer connection, as remote when isOffer is true and as
 * local otherwise, then suspends until the MetadataBuilder observer reports a result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.PeerConnectionTransport
import livekit.org.webrtc.SessionDescription

private class SetSessionDescriptionSuspend(
    private val isOffer: Boolean,
    private val roomSession: PeerConnectionTransport,
    private val description: SessionDescription,
) {
    suspend operator fun invoke(): Any? {
        val peer = roomSession.peerConnection
        val observer = MetadataBuilder(3)
        if (isOffer) {
            peer.setRemoteDescription(observer, description)
            return observer.awaitResult()
        }
        peer.setLocalDescription(observer, description)
        return observer.awaitResult()
    }
}
