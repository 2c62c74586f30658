@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.RTCEngine
import livekit.org.webrtc.PeerConnection

internal suspend fun signalingStateCoroutine(room: RTCEngine): PeerConnection.SignalingState? {
    // Yields null when room.publisher is null, without calling signalingState.
    return room.publisher?.signalingState()
}
