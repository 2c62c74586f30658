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

typealias WalkNotifier = WalkState
typealias QuietHours = WalkState
typealias WalkTracker = WalkState
