/*
 * Returns the newest blood glucose value recorded in the two days before a given instant, or null
 * when the query finds no items.
 */
package unnamed

import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant

private suspend fun loadLatestRecord(repository: HistoryRepository2, endTime: Instant): Double? {
    // two days, in seconds
    val lookback = 172800L
    val startTime = endTime.minusSeconds(lookback)
    // The lookback is positive, so this holds whenever minusSeconds succeeds. An endTime too close
    // to Instant.MIN makes minusSeconds throw before this check runs.
    require(startTime.isBefore(endTime)) { "end time needs be after start time" }
    // Picks the item with the latest timestamp. For example, readings at 08:00 and 09:30 give the
    // 09:30 value.
    return repository.query(
        QueryRequest(
            dataType = BloodGlucoseItem::class,
            timeRange = TimeRangeFilter(
                startTime = startTime,
                endTime = endTime,
                null,
                null,
            ),
        )
    )
        .items
        .maxByOrNull { it.timestamp }
        ?.reading
        ?.value
}
