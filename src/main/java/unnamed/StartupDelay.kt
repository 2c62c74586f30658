/*
 * Waits 900 ms, then restarts the app using the given context.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

class StartupDelay(private val context: Context) : Stage {
    override suspend fun run() {
        delay(900L)
        restartApp(context)
    }
}
