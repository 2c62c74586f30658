package unnamed

import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The walk now running, shared by the walk service, the walk screens and the features that keep
 * quiet or step back while a walk runs: the running service, the live snapshot it publishes each
 * second, the walk saved last, and the activity that activity recognition noticed last.
 */
object WalkState {
    /** The running walk service, through which the walk screens pause, discard or finish the walk. */
    var service: WalkForegroundService? = null

    /** The live walk; a fresh [LiveWalk] (not started) when no walk runs. */
    @JvmField val state = MutableStateFlow(LiveWalk())

    /** The walk saved last, with its route, for the summary. */
    @JvmField val lastSavedWalk = MutableStateFlow<WalkUiState?>(null)

    /** The activity noticed last: 1 unknown or still, 2 walking, 3 running, 4 in a vehicle. */
    @JvmField val activity = MutableStateFlow(1)

    /** When the walk was last resumed (elapsedRealtime), 0 before any resume. */
    var lastResumeAt = 0L

    fun updateLiveWalk(live: LiveWalk) {
        state.value = live
    }

    /** True while a walk is recorded; nothing else is started or announced then. */
    @JvmStatic fun isActive(): Boolean = state.value.started

    fun isWalking(): Boolean = isActive()

    fun activityNoticed(code: Int) {
        activity.value = code
    }
}

/** A saved walk with the route points that were written for it. */
data class WalkUiState(val walk: WalkRecord, val route: List<RoutePoint>)

typealias WalkTracker = WalkState

/** The live walk as the walk controls read it (TaskRunner2's kind 28 pauses or resumes it). */
typealias WalkControlsState = LiveWalk

val LiveWalk.isPaused: Boolean get() = paused

val WalkForegroundService.tracker: StepTracker? get() = session
var WalkForegroundService.lastResumeAt: Long by WalkState::lastResumeAt

// StepTracker's fields under the names the walk controls use.
/** The time base of update(); a resume restarts it at the resume. */
var StepTracker.resumedAt: Long by StepTracker::lastUpdate
val StepTracker.recentSamples get() = speedSamples
val StepTracker.recentPoints get() = cadenceSamples
val StepTracker.recentIntervals get() = distanceSamples
var StepTracker.lastSampleAt: Long by StepTracker::lastSampleTime
var StepTracker.carriedDistance: Double by StepTracker::distanceAdjustment
/** The last step-counter reading; -1 makes the next reading a fresh baseline. */
var StepTracker.lastPointAt: Long by StepTracker::lastStepTime
/** A pause starts a new route segment, so the segment index counts the resumes. */
var StepTracker.resumeCount: Int by StepTracker::segmentId

/** Counts the time walked up to the pause, which update() stops counting once paused. */
fun StepTracker.pause(now: Long) = update(now)
