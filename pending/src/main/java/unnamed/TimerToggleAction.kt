/*
 * Acts as a click handler whose behaviour depends on which constructor built it. Built with a
 * CoroutineScope, it launches RestoreSavedState unless ButtonHelper reports that work is already
 * in progress. Built with an AppState, it works as a stopwatch. Every tap stamps nowTime, and the
 * first tap also records today's steps and starts the walk service. Later taps switch between
 * starting and pausing, and each pause adds the finished run to the accumulated total.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimerToggleAction private constructor(
    private val phase: Int,
    private val source: Any,
    private val context: Context,
    private val nowTime: MutableState<Any?>,
    private val started: MutableState<Boolean>,
    private val count: MutableState<Any?>,
    private val running: MutableState<Boolean>,
    private val sharedState: Any,
    private val auxState: Any?
) : () -> Unit {

    /**
     * Builds the stopwatch mode (phase 1), in which sharedState holds the accumulated total and
     * auxState holds the start time of the current run.
     */
    constructor(
        source: AppState,
        context: Context,
        nowTime: MutableState<Any?>,
        started: MutableState<Boolean>,
        count: MutableState<Any?>,
        running: MutableState<Boolean>,
        sharedState: MutableState<Long>,
        auxState: MutableState<Long>
    ) : this(1, source, context, nowTime, started, count, running, sharedState, auxState)

    /**
     * Builds the task-launch mode (phase 0), in which nowTime doubles as the in-progress flag.
     */
    constructor(
        scope: CoroutineScope,
        nowTime: MutableState<Any?>,
        context: Context,
        sharedState: SnapshotResult,
        auxState: String,
        started: MutableState<Boolean>,
        count: MutableState<Any?>,
        running: MutableState<Boolean>
    ) : this(0, scope, context, nowTime, started, count, running, sharedState, auxState)

    // Phase 0 launches the task unless one is already in progress; any other
    // phase records the time, starts the walk once and toggles the timer.
    override fun invoke() {
        when (phase) {
            // nowTime is set to true before the launch, so a later isInProgress check can see the
            // flag.
            0 -> { if (!ButtonHelper.isInProgress(nowTime as MutableState<Boolean>)) { nowTime.value = true
                val pt1 = RestoreSavedState(
                    context,
                    (sharedState as SnapshotResult),
                    auxState as String,
                    started, count as MutableState<Boolean>, running, nowTime
                )
                (source as CoroutineScope).launch { pt1(this) }
            } }
            else -> { val l = SystemClock.elapsedRealtime()
                nowTime.value = l
                // Only the first tap records the baseline step count and starts the service.
                if (!started.value) {
                    started.value = true
                    count.value = (source as AppState).todaySteps
                    val noFlags = WalkForegroundService.NO_FLAGS
                    WalkForegroundService.start(context)
                }
                if (running.value) {
                    val sharedState = sharedState as MutableState<Long>
                    val auxState = auxState as MutableState<Long>
                    // The elapsed run passes through MathUtil.atLeast with 0 before it is added.
                    // For example, a total of 5000 with a run that started at 10000 and is now
                    // 13000 gives 8000.
                    sharedState.value = sharedState.value + MathUtil.atLeast(nowTime.value as Long - auxState.value, 0L)
                    running.value = false
                } else {
                    (auxState as MutableState<Long>).value = nowTime.value as Long
                    running.value = true
                }
            }
        }
    }
}
