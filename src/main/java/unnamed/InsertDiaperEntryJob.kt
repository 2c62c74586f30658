/*
 * Adds one DIAPER event for the baby to the stored snapshot. The timestamp sets both the event
 * time and its generated id.
 */
package unnamed

import android.content.Context

suspend fun insertDiaperEntryJob(context: Context, timestamp: Long, baby: Baby, count: Int) {BabyLogRepository.addEntry(
        context,
        BabyEvent(
            id = CareStrings.newId(timestamp),
            babyId = baby.id,
            type = EventType.DIAPER,
            startTime = timestamp,
            diaperType = count
        )
    )}
