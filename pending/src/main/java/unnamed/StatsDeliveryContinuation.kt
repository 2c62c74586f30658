package unnamed

import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport

/** Requests WebRTC stats for [listener]; delivers an empty report when no connection is available. */
suspend fun StatsDeliveryContinuation(room: io.livekit.android.room.RTCEngine, listener: RTCStatsCollectorCallback) {
    val delivered = room.y?.withConnection { getStats(listener) }
    // When this lookup yields null, the listener still receives exactly one empty report.
    if (delivered == null) {
        listener.onStatsDelivered(RTCStatsReport(0, emptyMap()))
    }
}
