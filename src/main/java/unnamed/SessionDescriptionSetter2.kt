/*
 * Applies an SDP description to the transport's peer connection, as remote or local, and suspends
 * until the observer's result arrives.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import io.livekit.android.room.PeerConnectionTransport
import io.livekit.android.util.Either
import livekit.org.webrtc.SessionDescription

suspend fun setDescription(isRemote: Boolean, rtc: PeerConnectionTransport, description: SessionDescription): Either<Unit, String> {
    val pc = rtc.peerConnection
    // The same observer is passed to either setter and then awaited for its result.
    val observer = MetadataBuilder(3)
    if (isRemote) {
        pc.setRemoteDescription(observer, description)
    } else {
        pc.setLocalDescription(observer, description)
    }
    return observer.awaitResult() as Either<Unit, String>
}
