package unnamed

import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.delay
import io.livekit.android.webrtc.RTCStatsGetter
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.RtpReceiver

/**
 * Holds every addSubscribedMediaTrack argument so the call can be repeated after a 150 ms pause.
 */
class TrackReceiverJob(
    private val owner: RemoteParticipant,
    private val track: MediaStreamTrack,
    private val trackId: String,
    private val statsGetter: RTCStatsGetter,
    private val receiver: RtpReceiver,
    private val enabled: Boolean,
    private val count: Int,
) : suspend () -> Unit {
    override operator suspend fun invoke() {
        // Waits briefly, then hands the track back with the count reduced by one
        delay(150L)
        val i = count - 1
        owner.addSubscribedMediaTrack(track, trackId, statsGetter, receiver, enabled, i)
    }
}
