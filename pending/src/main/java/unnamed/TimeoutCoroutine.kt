/*
 * Polls every 100 ms until 15 seconds have passed since startTime, writing the elapsed time into
 * elapsed on each pass. At the limit it sets status to an empty string, sets limit to 15000 and
 * calls onTimeout with the index, an empty string and 15000. The loop returns without a timeout
 * once status is non-null or if hidden is true.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class TimeoutCoroutine(val hidden: Boolean, val startTime: Long, val onTimeout: Function3<Any?, Any?, Any?, Any?>, val index: Int, val status: MutableState<String?>, val elapsed: MutableLongState, val limit: MutableLongState, continuation: Continuation<Unit>?) : SuspendLambda(2, continuation), TwoArgSuspendFunction {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return TimeoutCoroutine(hidden, startTime, onTimeout, index, status, elapsed, limit, completion as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Unit>) as TimeoutCoroutine).invokeSuspend(Unit)
    }

    public override suspend fun invokeSuspend(result: Any?) {
        while (true) {
            if (status.value == null && !hidden) {
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes, so startTime must come from the same clock.
                elapsed.longValue = SystemClock.elapsedRealtime() - startTime
                if (elapsed.longValue < 15000L) {
                    delay(100L)
                    continue
                }
                status.value = ""
                limit.longValue = 15000L
                onTimeout.invoke(index, "", 15000L)
            }
            return
        }
    }
}
