/*
 * Builds a growth event for the baby and stores it through BabyLogRepository; date, year and
 * newInt become weight, length and head size.
 */
package unnamed

import android.content.Context

suspend fun exportCoroutine(
    context: Context,
    activityId: String,
    baby: Baby,
    off: Long,
    date: Int,
    year: Int,
    newInt: Int,
) {
    val event = BabyEvent(
        activityId,
        baby.id,
        EventType.GROWTH,
        off,
        weightGrams = date,
        lengthMm = year,
        headMm = newInt,
    )
    BabyLogRepository.addEntry(context, event)
}
