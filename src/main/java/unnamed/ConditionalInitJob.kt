/*
 * Refreshes health sync availability, but skips it entirely when force is true.
 */
package unnamed

import android.content.Context

suspend fun conditionalInitJob(context: Context, force: Boolean) {
    if (force) return

    HealthSyncRepository.refreshAvailability(context)
}
