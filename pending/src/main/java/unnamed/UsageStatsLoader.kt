package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant

/**
 * Reads the last nine days of [Cl0] samples, notes the source app of the picked sample in
 * [sourceNames] and hands the samples as (epoch millis, value) pairs to [RecoveryInsights.rangeOf].
 */
fun loadRecentSamples(
    client: HealthConnectClient,
    now: Instant,
    sourceNames: LinkedHashSet<String>
) = suspend {
    // 777600 seconds is 9 × 86400, nine days back from now.
    val start = now.minusSeconds(777600L)
    val response = client.readRecords(ReadRecordsRequest(Cl0::class, TimeRangeFilter.between(start, now)))
    val records = response.records
    val sample: Cl0? = eJ.Y(records)
    if (sample != null) {
        val origin = sample.d.dataOrigin
        // Package names missing from sourceApps are recorded as "another app".
        sourceNames.add(RecoveryInsights.sourceApps[origin.packageName] ?: "another app")
    }
    // Every record in the window is passed on, not only the picked sample.
    RecoveryInsights.rangeOf(records.map { Pair(it.a.toEpochMilli(), it.c) })
}
