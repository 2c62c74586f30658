/*
 * Loads the past 31 days of sleep sessions from a Health Connect style records client, turns each
 * into a SleepSession with its stages and a display name for the app that recorded it, and derives
 * two results. Sessions with positive length are grouped by the key nameResolver gives for their
 * end time; each group keeps its longest session's minutes, and the 60 to 960 minute entries are
 * published through jobRef. Separately, the longest session ending in the 18 hours up to
 * prevMorningStartDate is returned as details, and its id is recorded in batteryRuntimes.
 */
package unnamed

import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.records.SleepSessionRecord
import java.time.Instant

@Suppress("NAME_SHADOWING")
private suspend fun appUsageLoader(
    repository: Repository,
    now: Instant,
    jobRef: JobRef,
    nameResolver: SaveAction,
    prevMorningStartDate: Long,
    batteryRuntimes: LinkedHashSet<String>,
): SleepDetails? {
    // 86400 * 31 = 2,678,400 seconds, so the read window is exactly 31 days ending at now.
    val daysAgoInstant = now.minusSeconds(86400 * 31L)
    // Throws IllegalArgumentException with this message if the start is not strictly before now.
    require(daysAgoInstant.isBefore(now)) { "end time needs be after start time" }

    val request = ReadRecordsRequest(
        SleepSessionRecord::class,
        TimeRangeFilter(daysAgoInstant, now, null, null),
    )
    val oxygenSaturationRecord = repository.readRecords(
        request,
    )
    val sleepSessionRecord =
        oxygenSaturationRecord.records.map { sleepSessionRecord ->
            val timeFrameCall = sleepSessionRecord.startTime.toEpochMilli()
            val timeEnd = sleepSessionRecord.endTime.toEpochMilli()
            val sleepStageRecords = sleepSessionRecord.stages.map { sleepStageRecord ->
                val startMillis = sleepStageRecord.startTime.toEpochMilli()
                val endMillis = sleepStageRecord.endTime.toEpochMilli()
                DateOption(
                    startMillis,
                    endMillis,
                    sleepStageRecord.stage,
                )
            }
            // The source package is only used for the label; unknown packages fall back to
            // "another app".
            val originPkg = sleepSessionRecord.metadata.dataOrigin
            SleepSession(
                timeFrameCall,
                timeEnd,
                sleepStageRecords,
                originPkg.packageName.let {
                    SleepFormatter.appNames[it]
                }
                    ?: "another app",
            )
        }
    val deepSleepCircles =
        sleepSessionRecord.filter {
            // Drops zero-length and inverted sessions, so every duration used below is positive.
            it.endMs > it.startMs
        }

    // The cast throws ClassCastException if nameResolver returns anything but a String.
    val deepSleepCircleDurationsByDate = deepSleepCircles.groupBy { deepSleepCircle ->
        nameResolver.invoke(deepSleepCircle.endMs) as String
    }.mapValues {
        // groupBy never yields an empty group, so the longest session exists and the !! below
        // cannot fail.
        val deepSleepCircle: SleepSession? = (it.value.maxByOrNull { it.endMs - it.startMs })
        SleepFormatter.toDetails(deepSleepCircle!!).minutes
    }.filter { (_, deepSleepCircleDuration) ->
        deepSleepCircleDuration in 60..960
    }

    // Only keys whose longest session is 60 to 960 minutes inclusive are kept, so a 45-minute nap
    // or a 17-hour record leaves its key out of the map.
    jobRef.value = deepSleepCircleDurationsByDate

    val prevCircle = deepSleepCircles.filter { deepSleepCircle ->
        val endMs = deepSleepCircle.endMs
        // 18 * 60 * 60 * 1000 = 64,800,000 ms; both window ends are inclusive, so a session ending
        // exactly at prevMorningStartDate counts.
        endMs in (prevMorningStartDate - 18 * 60 * 60 * 1000)..prevMorningStartDate && endMs > deepSleepCircle.startMs
    }.maxByOrNull {
        it.endMs - it.startMs
    }?.let {
        SleepFormatter.toDetails(it)
    }?.also {
        // Runs only when a session was found; adding an id already in the set leaves it unchanged.
        batteryRuntimes.add(it.id)
    }
    // Null when no session ends inside the window.
    return prevCircle
}
