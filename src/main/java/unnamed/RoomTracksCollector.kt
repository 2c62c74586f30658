@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import io.livekit.android.room.RTCEngine
import livekit.org.webrtc.RtpTransceiver

internal suspend fun RTCEngine.collectRoomTracks(output: ArrayList<RtpTransceiver>): Unit? {
        // Returns null without running anything when publisher is absent.
        val engine = publisher ?: return null
        return engine.execute(StopTransceiversCoroutine(output))
    }
