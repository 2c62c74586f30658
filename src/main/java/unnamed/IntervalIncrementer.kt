/*
 * Endless coroutine loop that adds one to the shared counter about once per second until its
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class IntervalIncrementer(private val counter: MutableIntState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        while (true) {
            delay(1_000)
            IntStateOps.increment(counter, 1)
        }
    }
}
