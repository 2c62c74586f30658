/*
 * Asks HealthSyncRepository to refresh its availability for this context.
 */
package unnamed

import android.content.Context

internal suspend fun prepareContextJob(context: Context) {
    HealthSyncRepository.refreshAvailability(context)
}
