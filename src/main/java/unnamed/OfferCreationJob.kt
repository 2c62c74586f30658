/*
 * Starts a WebRTC offer on the peer connection and suspends until the MetadataBuilder observer
 * reports the creation result.
 */
package unnamed

import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.PeerConnection

suspend fun offerCreationJob(peer: PeerConnection): Any? {
    val constraints = MediaConstraints()
    val offer = MetadataBuilder(3)
    peer.createOffer(offer, constraints)
    return offer.awaitCreateResult()
}
