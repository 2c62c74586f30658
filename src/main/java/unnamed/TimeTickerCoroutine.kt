/*
 * Writes the current time into the state every five seconds, with the first write after an initial
 * delay, until the coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

suspend fun TimeTickerCoroutine(state: MutableLongState) {
    delay(5000L)
    while (true) {
        state.longValue = System.currentTimeMillis()
        delay(5000L)
    }
}
