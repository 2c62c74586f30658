/*
 * Sends the baby's data in an AlarmPayload to BabyLogRepository.updateSnapshot, passing false.
 */
package unnamed

import android.content.Context

class CacheClearJob(
  private val context: Context,
  private val baby: Baby,
) {
  suspend fun run() {
    BabyLogRepository.updateSnapshot(context, false, AlarmPayload(baby.data, 8))
  }
}
