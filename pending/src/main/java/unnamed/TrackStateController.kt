/*
 * Tracks the enabled state of a remote track publication and tells the room when it changes. It
 * also forwards the attached track's events to the sink. It also pushes per-track settings to the
 * server. onTrackChanged swaps the track, restarts the event collector and, for an active
 * ScopedVideoTrack, records its size and pokes the debounced throttler. The throttler then runs
 * sendTrackStats, which builds an UpdateTrackSettings request and sends it through the room's
 * service client. The shared state is trackEnabled, pendingSettings and track, so these must be
 * set before the throttler fires.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import livekit.org.webrtc.VideoTrack
import livekit.LivekitModels.TrackInfo
import livekit.LivekitModels.VideoQuality
import livekit.LivekitRtc.SignalRequest
import livekit.LivekitRtc.UpdateTrackSettings

/**
 * Publication controller that sends debounced track settings (disabled flag, dimensions
 * or quality) for its track through the room's service client.
 */
internal class TrackStateController(
    config: TrackInfo,
    roomEntry: RoomEntry,
    private val dispatcher: CoroutineDispatcher,
    private val autoEnable: Boolean
) : MediaState(config, null, roomEntry) {

    private var launchedJob: Job? = null
    // Despite its name this is the library's disabled flag: true turns the video off and reports it disabled.
    private var trackEnabled: Boolean = false
    /**
     * Video dimensions taken from the track; when set they are sent instead of a quality level.
     */
    private var pendingSettings: TrackSettings? = null
    // 1 = LOW, 2 = MEDIUM, 3 = HIGH; 0 leaves the quality unset
    private val qualityLevel: Int = 3
    private var allowed: Boolean = true
    /**
     * Both throttler calls in onTrackChanged arrive within the timeout, so they collapse into one
     * sendTrackStats run that reads the final trackEnabled value.
     */
    private val throttler = DeferredRestartAction(
        state = DebounceState(),
        scope = CoroutineScope(dispatcher),
        timeout = 100,
        action = ::sendTrackStats
    )

    override var enabled: Boolean
        get() = super.enabled
        set(value) {
            if (super.enabled == value) return // No change needed.
            super.enabled = value
            // If the participant reference is gone or is not a RoomEntry, the new state is still
            // stored but the room is not notified.
            val participant = participantRef.get() as? RoomEntry ?: return
            if (value) {
                participant.enablePublication(this)
            } else {
                participant.disablePublication()
            }
        }

    fun onTrackChanged(track: TrackHandle?) {
        // A different track clears the previous event collector; any running one is cancelled before a new one starts.
        if (track != this.track) {
            launchedJob?.cancel()
            launchedJob = null
        }
        this.track = track
        if (track != null) {
            launchedJob?.cancel()
            launchedJob = CoroutineScope(dispatcher).launch {
                    // Events that arrive while sink is null are dropped, not buffered.
                    track.events.filterNotNull().collect { event -> (sink ?: return@collect)(event) }
                }
            if (track is ScopedVideoTrack) {
                if (track.active) {
                    pendingSettings = track.stats
                    throttler(Unit)
                    // This is set after pendingSettings so the debounced send reports the track
                    // with its dimensions.
                    trackEnabled = true
                    throttler(Unit)
                }
            }
        }
    }

    private fun sendTrackStats() {
        // Sends nothing once the participant is no longer a RoomEntry.
        val room = participantRef.get() as? RoomEntry ?: return
        val handle = track
        (handle?.let { it.getTrack() } as? VideoTrack)?.i(
            !trackEnabled
        )
        val id = sid
        val enabled = trackEnabled
        val s = pendingSettings
        // qualityLevel is fixed at 3 here, so this resolves to VideoQuality.HIGH.
        val quality = when (qualityLevel) {
            0 -> null
            1 -> VideoQuality.LOW
            2 -> VideoQuality.MEDIUM
            3 -> VideoQuality.HIGH
            else -> throw NoWhenBranchMatchedException()
        }
        val settings = UpdateTrackSettings.newBuilder().apply {
            addTrackSids(id)
            setDisabled(enabled)
            // Dimensions take precedence over quality; for example, stats of 1280x720 send width
            // 1280 and height 720 with no quality field.
            if (s != null) {
                setWidth(s.width)
                setHeight(s.height)
            } else if (quality != null) {
                setQuality(quality)
            } else {
                setQuality(VideoQuality.HIGH)
            }
        }.build()
        val request = SignalRequest.newBuilder().apply {
            setTrackSetting(settings)
        }.build()
        room.serviceClient.sendRequest(request)
    }
}
