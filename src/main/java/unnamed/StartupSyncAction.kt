/*
 * Returns a suspending action; StartupSync.sync runs only when it is invoked.
 */
package unnamed

import android.content.Context

fun StartupSyncAction(context: Context): suspend () -> Unit = {
    StartupSync.sync(context)
}
