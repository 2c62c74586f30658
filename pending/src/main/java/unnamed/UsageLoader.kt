package unnamed

import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.util.LinkedHashSet

/**
 * Reads the workout sessions of the week before [start], adds the label of
 * each session's source app to [appNames] and returns at most 10 summaries.
 */
class UsageLoader(
    private val repository: HistoryRepository2,
    private val start: Instant,
    private val appNames: LinkedHashSet<String>
)
{
    suspend fun load(): List<WorkoutSummary> {
        // 7 × 24 × 60 × 60 = 604,800 seconds, so the window is the seven days before start.
        val from = start.minusSeconds(7L * 24 * 60 * 60)
        require(from.isBefore(start)) { "end time needs be after start time" }
        // Only the first page is read: at most 30 records, newest first.
        val workoutData = repository.readRecords(
            QueryRequest(WorkoutRecord::class, TimeRangeFilter(from, start, null, null),
                ascendingOrder = false, pageSize = 30)).records
        return workoutData.map { w ->
            val (displayTitle, rawType) = RecoveryInsights.exerciseLabels(w.exerciseType)
            val source = RecoveryInsights.appLabels[w.metadata.dataOrigin.packageName] ?: "another app"
            // Every record read adds its label, including ones dropped by take(10); the set keeps
            // each label once, in first-seen order.
            this.appNames.add(source)
            // A non-blank title replaces the derived display title, cut to 40 characters.
            val displayName = w.title?.takeIf { it.isNotBlank() }
                ?.let { StringUtils.truncate(40, it) }
                ?: displayTitle
            WorkoutSummary(
                exerciseType = w.exerciseType,
                displayName = displayName,
                rawType = rawType,
                startTimeMillis = w.startTime.toEpochMilli(),
                durationMinutes = ((w.endTime.toEpochMilli() - w.startTime.toEpochMilli()) / 60_000).toInt()
                    .coerceAtLeast(0),
                sourceApp = source
            )
        }.sortedByDescending { it.startTimeMillis }
            .take(10)
    }
}
