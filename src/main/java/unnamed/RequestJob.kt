/*
 * Adds the given baby event as a new entry through BabyLogRepository.
 */
package unnamed

import android.content.Context

suspend fun requestJob(context: Context, request: BabyEvent) {
    BabyLogRepository.addEntry(context, request)
}
