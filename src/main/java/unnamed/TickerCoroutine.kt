/*
 * Increments the counter by one roughly every second, without end, until the calling coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun tickerCoroutine(counter: MutableIntState) {
    while (true) {
        delay(1000L)
        NodeUpdater.incrementBy(counter, 1)
    }
}
