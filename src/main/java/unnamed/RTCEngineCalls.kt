@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.PeerConnectionTransport
import io.livekit.android.room.RTCEngine
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.SimulcastTrackInfo
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.RTCStatsCollectorCallback

// LiveKit's members under the names the bundled copies of its lambdas call them by: a
// PeerConnectionTransport's execute is withPeerConnection; a LocalParticipant's roomClient is its
// engine; a SimulcastTrackInfo's handle is its rtcTrack. collectStats is the publisher-stats lambda
// of RTCEngine.getPublisherRTCStats, and StopTransceiversCoroutine(list) makes that lambda class as
// compiled code does, with no completion yet.

@Suppress("UNCHECKED_CAST")
internal suspend fun PeerConnectionTransport.execute(action: Function2<Any?, Any?, Any?>): Unit? =
    withPeerConnection(action as suspend PeerConnection.() -> Unit)

internal fun collectStats(callback: RTCStatsCollectorCallback): suspend PeerConnection.() -> Unit =
    { getStats(callback) }

internal fun StopTransceiversCoroutine(transceivers: ArrayList<*>) =
    StopTransceiversCoroutine(transceivers, null)

internal val LocalParticipant.roomClient: RTCEngine get() = engine

internal val SimulcastTrackInfo.handle: MediaStreamTrack get() = rtcTrack

// o is RTCEngine.resendReliableMessagesForResume, which the copy of its continuation
// (RoomConnectContinuation) re-enters; the raw Result it returns is boxed by the caller.
internal suspend fun RTCEngine.o(lastMessageSeq: Int) = resendReliableMessagesForResume(lastMessageSeq)
