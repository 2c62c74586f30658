/*
 * Refreshes the shared clock value every fifteen seconds until the cooldown's remaining time
 * reaches zero.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

private suspend fun runClockTicker(cooldown: GoalConfig, nowMillis: MutableLongState) {
    while (cooldown.remaining > 0L) {
        nowMillis.longValue = System.currentTimeMillis()
        delay(15_000L)
    }
}
