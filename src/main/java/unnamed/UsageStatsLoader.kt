package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant

/**
 * Reads the last nine days of [HeartRateVariabilityRmssdRecord] samples, notes the source app of the picked sample in
 * [sourceNames] and hands the samples as (epoch millis, value) pairs to [RecoveryInsights.rangeOf].
 */
fun loadRecentSamples(
    client: HealthConnectClient,
    now: Instant,
    sourceNames: LinkedHashSet<String>
) = suspend {
    // 777600 seconds is 9 × 86400, nine days back from now.
    val start = now.minusSeconds(777600L)
    val response = client.readRecords(ReadRecordsRequest(HeartRateVariabilityRmssdRecord::class, TimeRangeFilter.between(start, now)))
    val records = response.records
    val sample: HeartRateVariabilityRmssdRecord? = ListUtils.lastOrNull(records)
    if (sample != null) {
        val origin = sample.metadata.dataOrigin
        // Package names missing from sourceApps are recorded as "another app".
        sourceNames.add((RecoveryInsights.sourceApps as Map<String, String>)[origin.packageName] ?: "another app")
    }
    // Every record in the window is passed on, not only the picked sample.
    RecoveryInsights.rangeOf(ArrayList(records.map { Pair(it.time.toEpochMilli(), it.heartRateVariabilityMillis) }))
}
