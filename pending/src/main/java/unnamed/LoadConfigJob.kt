/*
 * Asks BabyLogRepository to update its snapshot for this context, passing false and a
 * SelectionStyler of false and 0.
 */
package unnamed

import android.content.Context

internal suspend fun loadConfigJob(context: Context) {
    BabyLogRepository.updateSnapshot(context, false, SelectionStyler(false, 0))
}
