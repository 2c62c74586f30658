package unnamed

import io.livekit.android.room.a
import livekit.org.webrtc.RtpTransceiver as Track

internal suspend fun a.collectRoomTracks(output: ArrayList<Track>): Unit? {
        // Returns null without running anything when x is absent.
        val engine = x ?: return null
        return engine.execute(StopTransceiversCoroutine(output))
    }
