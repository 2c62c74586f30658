/*
 * Waits 900 ms, then restarts the app with the context.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

suspend fun delayedContextTask(context: Context) {
    delay(900)
    restartApp(context)
}
