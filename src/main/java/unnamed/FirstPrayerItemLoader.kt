/*
 * Suspends until the baby log flow emits its first non-null item.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

suspend fun loadFirstPrayerItem(
    context: Context
): BabyLogItem? {
    return BabyLogRepository.babyLogFlow(context).first { it != null }
}
