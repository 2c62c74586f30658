package unnamed

import io.livekit.android.room.a
import livekit.org.webrtc.PeerConnection

internal suspend fun signalingStateCoroutine(room: a): PeerConnection.SignalingState? {
    // Yields null when room.x is null, without calling h.
    return room.x?.h()
}
