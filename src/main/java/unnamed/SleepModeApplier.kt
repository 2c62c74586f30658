/*
 * Sets the SLEEP timer flag for this baby's id to false in BabyLogRepository.
 */
package unnamed

import android.content.Context

suspend fun sleepModeApplier(context: Context, item: Baby) {
    BabyLogRepository.setTimer(context, item.id, EventType.SLEEP, false)
}
