package unnamed

import android.content.Context

/**
 * Nothing is caught here, so any failure from StartupSync.sync reaches the caller.
 */
suspend fun startupSyncAction(context: Context) {
    StartupSync.sync(context)
}
