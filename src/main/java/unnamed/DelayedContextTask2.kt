/*
 * Waits two seconds, then runs ShareSession.runLocked with the context and drops anything it
 * throws.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

suspend fun DelayedContextTask2(context: Context) {
    delay(2000L)
    try {
        ShareSession.runLocked(context)
    } catch (e: Throwable) {
        // Failures are ignored
    }
}
