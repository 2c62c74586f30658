/*
 * Returns the engine's publisher signaling state, or null without a publisher; the suppressions
 * allow internal access.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import livekit.org.webrtc.PeerConnection

suspend fun roomSignalingStateLoader(room: io.livekit.android.room.RTCEngine): PeerConnection.SignalingState? {
    val session = room.publisher ?: return null
    return session.signalingState()
}
