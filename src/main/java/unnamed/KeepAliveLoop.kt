/*
 * Bumps the tick by one every five minutes until cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

private suspend fun keepAliveLoop(tick: MutableIntState) {
    while (true) { delay(5 * 60_000L); IntStateOps.add(tick, 1) }
}
