@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.util.CoroutineSdpObserver
import io.livekit.android.util.Either
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription

// LiveKit's set-description steps under the names its inlined copies call them by (the library
// keeps CoroutineSdpObserver module-internal): MetadataBuilder(3) makes the library's
// CoroutineSdpObserver (kind 3 is the only kind the copies make), awaitResult is its awaitSet,
// and PeerConnection's r and q are setRemoteDescription and setLocalDescription. The offer steps:
// PeerConnection's d is createOffer, awaitCreateResult is the observer's awaitCreate, and SdpResult
// is what awaitSet delivers.

@Suppress("UNUSED_PARAMETER")
internal fun MetadataBuilder(kind: Int): CoroutineSdpObserver = CoroutineSdpObserver()

internal suspend fun CoroutineSdpObserver.awaitResult() = awaitSet()

internal suspend fun CoroutineSdpObserver.awaitCreateResult() = awaitCreate()

typealias SdpResult = Either<Unit, String>

internal fun PeerConnection.r(observer: SdpObserver, sdp: SessionDescription) =
    setRemoteDescription(observer, sdp)

internal fun PeerConnection.q(observer: SdpObserver, sdp: SessionDescription) =
    setLocalDescription(observer, sdp)

internal fun PeerConnection.d(observer: SdpObserver, constraints: MediaConstraints) =
    createOffer(observer, constraints)
