/*
 * While running stays true, this ticks once a second, counts the three-minute steps covered by the
 * earlier duration plus the time since start, and moves slot round-robin through members for each
 * new step.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun elapsedTimer(
    members: List<*>,
    running: MutableState<Boolean>,
    now: MutableState<Long>,
    durationMs: MutableState<Long>,
    startMs: MutableState<Long>,
    index: MutableState<Int>,
    slot: MutableState<Int>
) {
    while (running.value) {
        now.value = SystemClock.elapsedRealtime()
        // One step for every three minutes of elapsed time
        val elapsed = ((durationMs.value + (now.value - startMs.value).coerceAtLeast(0L)) / 180_000L).toInt()
        while (index.value < elapsed) {
            // An empty members list makes this modulo throw once a step is due.
            slot.value = (slot.value + 1) % members.size
            index.value = index.value + 1
        }
        delay(1_000)
    }
}
