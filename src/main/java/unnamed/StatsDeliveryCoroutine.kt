@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.PeerConnectionTransport
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport
import livekit.org.webrtc.RtpReceiver

// Requests the receiver's stats; delivers an empty report when there is no session or the request did not run.
internal suspend fun deliverStats(session: PeerConnectionTransport?, callback: RTCStatsCollectorCallback, receiver: RtpReceiver) {
    // The fallback runs when withPeerConnection yields null, so the callback still receives a
    // report.
    session?.withPeerConnection { getStats(receiver, callback) }
        ?: callback.onStatsDelivered(RTCStatsReport(0L, emptyMap()))
}
