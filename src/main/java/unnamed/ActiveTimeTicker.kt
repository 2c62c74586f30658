package unnamed

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * Stores the current time every 15 seconds for as long as [active] is set.
 */
private suspend fun TimeTickerCoroutine(active: Boolean, time: androidx.compose.runtime.MutableLongState) {
    while (active) {
        time.longValue = System.currentTimeMillis()
        // Readers of the time can lag by up to 15 seconds.
        delay(15_000)
    }
}
