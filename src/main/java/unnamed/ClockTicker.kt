/*
 * Keeps a Compose long state set to the current wall-clock milliseconds, updating it every second
 * when fast is set and every 30 seconds otherwise.
 */
package unnamed

import androidx.compose.runtime.MutableLongState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClockTicker(
    private val fast: Boolean,
    private val timeState: MutableLongState,
) : suspend (CoroutineScope) -> Nothing {

    /**
     * Returns Nothing because the loop never exits; the coroutine ends only when it is cancelled
     * during delay.
     */
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        while (true) {
            timeState.longValue = System.currentTimeMillis()
            delay(if (fast) 1_000L else 30_000L)
        }
    }
}
