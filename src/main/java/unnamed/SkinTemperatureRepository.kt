/*
 * Reads body and skin temperature records from Health Connect for a trailing window of days. Each
 * read method first calls getGrantedPermissions and returns an empty list when its own read
 * permission is missing. Skin records become per-day averages of their deltas. Body records become
 * Fahrenheit TemperatureReading entries that pass TemperatureLog.isPlausibleTemp.
 */
package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.request.ReadRecordsRequest
import android.content.Context
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.SkinTemperatureRecord
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.ZoneId

object SkinTemperatureRepository {

    /**
     * Permission string that is checked against the granted set before body temperature records
     * are read.
     */
    @JvmField
    val TEMPERATURE_TYPE_NAME =
        HealthPermission.getReadPermission(BodyTemperatureRecord::class)

    @JvmField
    val SKIN_TEMPERATURE_TYPE_NAME =
        HealthPermission.getReadPermission(SkinTemperatureRecord::class)

    /**
     * Checks which permissions are already granted.
     * Returns a set of granted permission strings, or an empty set on failure.
     */
    suspend fun getGrantedPermissions(context: Context): Set<String> {
        return try {
            val client = HealthConnectClient.getOrCreate(context)
            client.permissionController.getGrantedPermissions()
        } catch (e: Throwable) {
            // Any Throwable from creating the client or querying permissions counts as no
            // permissions, so both readers return an empty list.
            emptySet()
        }
    }

    /**
     * Reads daily averages of skin temperature deltas over the given number of days.
     * Each entry is (date string yyyy-MM-dd, average delta).
     */
    suspend fun readDailyAverages(context: Context, days: Int): List<Pair<String, Double>> {
        val granted = getGrantedPermissions(context)
        if (SKIN_TEMPERATURE_TYPE_NAME !in granted) return emptyList()

        val now = Instant.now()
        val zone = ZoneId.systemDefault()
        val client = HealthConnectClient.getOrCreate(context)
        // The window reaches back days × 86400 seconds, so days = 7 gives 604800 seconds; days ≤ 0
        // leaves start not before now, and require throws IllegalArgumentException.
        val start = now.minusSeconds(days * 86400L)
        require(start.isBefore(now)) { "end time needs be after start time" }
        val response = client.readRecords(
            ReadRecordsRequest(SkinTemperatureRecord::class, TimeRangeFilter(start, now, null, null))
        )

        // Records without deltas are dropped so that no day averages an empty list. Each record is
        // keyed by the local date of its start time in the default zone.
        val grouped = response.records
            .filter { it.deltas.isNotEmpty() }
            .groupBy { it.startTime.atZone(zone).toLocalDate().toString() }

        // Averages every delta of every record for the day in Celsius, so deltas 0.2 and 0.4 from
        // one record plus 0.6 from another give 0.4. Sorting the yyyy-MM-dd strings puts the days
        // in chronological order.
        return grouped.map { (date, records) ->
            val readings = (records as List<SkinTemperatureRecord>).flatMap { record ->
                record.deltas.map { delta -> delta.temperatureDelta.celsius }
            }
            date to readings.average()
        }.sortedBy { it.first }
    }

    /**
     * Reads temperature readings over the last [days], converted to Fahrenheit
     * and limited to plausible values.
     * Returns a list of [TemperatureReading] entries.
     */
    suspend fun readTemperatureReadings(context: Context, days: Int): List<TemperatureReading> {
        val granted = getGrantedPermissions(context)
        if (TEMPERATURE_TYPE_NAME !in granted) return emptyList()

        val end = Instant.now()
        val client = HealthConnectClient.getOrCreate(context)
        val start = end.minusSeconds(days * 86400L)
        require(start.isBefore(end)) { "end time needs be after start time" }
        val dataPoints = mutableListOf<TemperatureReading>()

        val response = client.readRecords(
            ReadRecordsRequest(BodyTemperatureRecord::class, TimeRangeFilter(start, end, null, null))
        )
        for (record in response.records) {
            // For example, 37.0 °C gives 32 + 66.6 = 98.6 °F.
            val fahrenheit = 32.0 + (record.temperature.celsius * 9.0 / 5.0)
            // Codes 3 and 6 both give FOREHEAD, and any unlisted code becomes OTHER.
            val site = when (record.measurementLocation) {
                1 -> MeasureSite.ARMPIT
                8 -> MeasureSite.EAR
                3 -> MeasureSite.FOREHEAD
                4 -> MeasureSite.ORAL
                5 -> MeasureSite.RECTAL
                6 -> MeasureSite.FOREHEAD
                else -> MeasureSite.OTHER
            }
            // Every reading is tagged ADULT with source "me", and its device is set to the package
            // name of the app that wrote the record.
            dataPoints.add(
                TemperatureReading(
                    epochMs = record.time.toEpochMilli(),
                    fahrenheit = fahrenheit,
                    site = site,
                    ageGroup = AgeGroup.ADULT,
                    source = "me",
                    device = record.metadata.dataOrigin.packageName
                )
            )
        }
        return dataPoints.filter { TemperatureLog.isPlausibleTemp(it.fahrenheit) }
    }
}
