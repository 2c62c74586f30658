/*
 * Suspends for DelayedTask.delayMs, then executes the task; cancelling first skips it.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedRunner(
    private val runnable: DelayedTask,
) {
    suspend fun run() {
        delay(DelayedTask.delayMs)
        runnable.execute()
    }
}
