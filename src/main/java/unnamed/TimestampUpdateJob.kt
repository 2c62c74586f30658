/*
 * Writes the wall-clock time into lastUpdated, with the first write after a 15-second wait; the
 * Nothing return type means it ends only by cancellation or exception.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

// Refreshes the timestamp every 15 seconds, forever
suspend fun timestampUpdate(lastUpdated: MutableLongState): Nothing {
    delay(15_000L)
    while (true) {
        lastUpdated.longValue = System.currentTimeMillis()
        delay(15_000L)
    }
}
