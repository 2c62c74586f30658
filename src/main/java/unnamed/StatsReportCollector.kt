@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.RTCEngine

import kotlinx.coroutines.CoroutineScope

import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport

private suspend fun collectStatsReport(
	scope: CoroutineScope,
	room: RTCEngine,
	listener: RTCStatsCollectorCallback,
) {
	// Null when room.publisher is null or when withPeerConnection returns null.
	val report = room.publisher?.withPeerConnection(collectStats(listener))
	// No connection to query: deliver an empty report instead.
	if (report == null) listener.onStatsDelivered(RTCStatsReport(0L, emptyMap()))
}
