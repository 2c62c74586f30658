/*
 * Calls PushRegistry.registerDevice for the context with force set to false.
 */
package unnamed

import android.content.Context

internal suspend fun DataRefresher(context: Context): Unit {
    PushRegistry.registerDevice(context, force = false)
}
