/*
 * Waits 1500 ms × (retryCount + 1), e.g. 4500 ms at 2, then returns true; from 5 on, returns false
 * at once.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun retryBackoff(retryCount: Long): Boolean {
    if (retryCount >= 5) return false
    delay(1500L * (retryCount + 1))
    return true
}
