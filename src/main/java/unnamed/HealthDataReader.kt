/*
 * Reads step, heart, sleep, workout, temperature and period history from Health Connect and turns
 * it into per-day values. readDailySummary is the main entry. It checks each granted type, runs
 * each read through runWithRetry, which counts attempts and failures in a shared IntArray, and
 * builds a BillingAccount from the results. Steps go through aggregateDailyTotals. It takes Health
 * Connect's per-day aggregates and recounts the days above their minimum from raw samples fetched
 * by readStepSamples. Because this is an object, dailyTotalsCache is process-wide state that
 * persists between calls and is pruned on each call.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BasalBodyTemperatureRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.HeartRateVariabilityRmssdRecord
import androidx.health.connect.client.records.MenstruationPeriodRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

internal object HealthDataReader {

    // the types and their labels we use
    val dataTypeLabels: List<Pair<String, String>> = listOf(
        HealthPermission.getReadPermission(StepsRecord::class) to "Steps",
        HealthPermission.getReadPermission(ExerciseSessionRecord::class) to "Workouts",
        HealthPermission.getReadPermission(SleepSessionRecord::class) to "Sleep",
        HealthPermission.getReadPermission(HeartRateRecord::class) to "Heart rate",
        HealthPermission.getReadPermission(RestingHeartRateRecord::class) to "Resting heart rate",
        HealthPermission.getReadPermission(HeartRateVariabilityRmssdRecord::class) to "Heart rate variability",
        HealthPermission.getReadPermission(OxygenSaturationRecord::class) to "Blood oxygen",
    )

    // all types to check read grant for
    val supportedTypeNames = dataTypeLabels.map { it.first }.toSet()

    // per-day counted steps, kept while the day's total and the blocked spans stay the same
    val dailyTotalsCache = HashMap<String, CachedSteps>()

    /**
     * Read permission that readExerciseDays requires before it reads anything.
     */
    val historyRecordType = HealthPermission.getReadPermission(MenstruationPeriodRecord::class)

    val readPermissions = setOf(
        historyRecordType,
        "android.permission.health.READ_HEALTH_DATA_HISTORY",
    )

    val historyPermissions = setOf(
        HealthPermission.getReadPermission(BasalBodyTemperatureRecord::class),
        HealthPermission.getReadPermission(BodyTemperatureRecord::class),
        "android.permission.health.READ_HEALTH_DATA_HISTORY",
    )

    // all step records in the range, paged
    suspend fun readStepSamples(
        client: HealthConnectClient,
        from: Instant,
        to: Instant,
        origins: Set<DataOrigin>,
    ): ArrayList<StepSample> {
        // Records from every page are appended in the order Health Connect returns them; nothing
        // here sorts them.
        val out = ArrayList<StepSample>()
        var pageToken: String? = null
        var pages = 0
        while (true) {
            val page = client.readRecords(
                ReadRecordsRequest(
                    StepsRecord::class,
                    TimeRangeFilter.between(from, to),
                    dataOriginFilter = origins,
                    pageToken = pageToken,
                )
            )
            for (record in page.records) {
                val metadata = record.metadata
                // recording method 3 is manual entry, device type 2 is a phone
                out += StepSample(
                    record.startTime.toEpochMilli(),
                    record.endTime.toEpochMilli(),
                    record.count,
                    metadata.dataOrigin.packageName,
                    metadata.recordingMethod == 3,
                    metadata.device?.type == 2,
                )
            }
            // The page is added before the limit is checked, so the 61st page is read and then the
            // whole call throws, discarding what was collected, even if that page was the last
            // one.
            pages++
            if (pages > 60) {
                throw IllegalStateException("too many step records")
            }
            // A null token means no more pages, so the accumulated list is returned; otherwise the
            // loop asks for the next page.
            pageToken = page.pageToken ?: return out
        }
    }

    // daily step totals for the last week, plus the wearable-only count for days over their minimum
    suspend fun aggregateDailyTotals(
        client: HealthConnectClient,
        zone: ZoneId,
        today: LocalDate,
        now: Instant,
        minimums: Map<String, Int>,
        blocked: ArrayList<Pair<Long, Long>>,
        sources: LinkedHashSet<String>,
    ): StepTotals {
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        // The range runs from midnight seven days back up to the current local time, so it covers
        // eight calendar days including today.
        val weekStart = today.minusDays(7L)
        val origins = StepSources.packages.map { DataOrigin(it) }.toSet()
        // First tries the aggregate filtered to the known step packages; if Health Connect throws,
        // the same request runs again with no origin filter.
        val groups = withPermissions(origins) { filter ->
            client.aggregateGroupByPeriod(
                AggregateGroupByPeriodRequest(
                    metrics = setOf(StepsRecord.COUNT_TOTAL),
                    timeRangeFilter = TimeRangeFilter.between(weekStart.atStartOfDay(), LocalDateTime.now(zone)),
                    timeRangeSlicer = Period.ofDays(1),
                    dataOriginFilter = filter,
                )
            )
        }
        // Days with a missing or zero total are dropped, so totals holds only positive counts. As
        // a side effect, the display name of each known contributing package is added to sources.
        val totals = groups.mapNotNull { group ->
            val count = group.result[StepsRecord.COUNT_TOTAL]?.takeIf { it > 0L } ?: return@mapNotNull null
            group.result.dataOrigins
                .filter { it.packageName in StepSources.packages }
                .forEach { sources.add(StepSources.appNames[it.packageName] ?: "another app") }
            // Keys are ISO yyyy-MM-dd strings in the slice's local date, matching the keys of
            // minimums and dailyTotalsCache.
            group.startTime.toLocalDate().format(formatter) to count
        }.toMap()
        // A List hash depends on every pair, so any change to the blocked spans changes the hash
        // and invalidates all cached days.
        val blockedHash = blocked.hashCode()
        // Drops entries older than the window; plain string comparison works because ISO dates
        // sort in calendar order.
        dailyTotalsCache.keys.removeAll { it < weekStart.format(formatter) }

        // A day is recounted only if its total exceeds its minimum (0 when absent) and it has no
        // cache entry, or its total or blocked hash differs from the cached one. Sorting puts the
        // earliest day first and the latest last.
        val days = totals.filter { (day, count) ->
            val cached = dailyTotalsCache[day]
            count > (minimums[day] ?: 0) &&
                (cached == null || cached.total != count || cached.sourceHash != blockedHash)
        }.keys.sorted()

        if (days.isNotEmpty()) {
            // Starts one hour before the first day's local midnight so records that begin just
            // before midnight and run into the day are fetched.
            val from = LocalDate.parse(days.first()).atStartOfDay(zone).toInstant().minusSeconds(3600L)
            val dayAfterLast = LocalDate.parse(days.last()).plusDays(1L).atStartOfDay(zone).toInstant()
            val cap = now.plusSeconds(1L)
            // The read ends at the midnight after the last day, but never more than one second
            // past now.
            val to = if (dayAfterLast > cap) cap else dayAfterLast
            // One read covers every day to be recounted; each day then picks its own portion out
            // of the same sample list.
            val samples = withPermissions(origins) { filter -> readStepSamples(client, from, to, filter) }
            for (day in days) {
                val date = LocalDate.parse(day)
                val dayStartMs = date.atStartOfDay(zone).toInstant().toEpochMilli()
                val dayEndMs = date.plusDays(1L).atStartOfDay(zone).toInstant().toEpochMilli()
                // Guards against a zone where the next midnight is not after this one, which would
                // give a zero or negative length.
                val counted = if (dayEndMs <= dayStartMs) {
                    0L
                } else {
                    // spread each record over 15-minute buckets, skipping blocked spans; each bucket is capped
                    val buckets = ((dayEndMs - dayStartMs + 899999L) / 900000L).toInt().coerceIn(1, 110)
                    // Only known packages, non-manual, non-phone records with a positive duration
                    // and count are used. They are grouped by app so each app is totalled
                    // separately.
                    val byApp = samples.filter {
                        it.packageName in StepSources.packages && !it.manual && !it.fromPhone &&
                            it.end > it.start && it.count > 0L
                    }.groupBy { it.packageName }
                    // The day's result is the highest single app's total, not a sum over apps, so
                    // two apps recording the same walk are not added together.
                    var best = 0L
                    for ((_, appSamples) in byApp) {
                        val perBucket = DoubleArray(buckets)
                        // End of the furthest record already counted for this app. Because records
                        // are sorted by start, a record that overlaps the previous one is counted
                        // only from that end onward.
                        var covered = Long.MIN_VALUE
                        for (sample in appSamples.sortedWith(compareBy({ it.start }, { it.end }))) {
                            val segmentStart = maxOf(sample.start, covered)
                            // fully inside what an earlier record already counted
                            if (segmentStart >= sample.end) continue
                            covered = sample.end
                            // Steps per millisecond over the whole record. For example, 600 steps
                            // over 10 minutes is 0.001 per ms; if 4 of those minutes are blocked,
                            // 360 steps are counted.
                            val rate = sample.count.toDouble() / (sample.end - sample.start)
                            // The segment is clipped to the day, so a record spanning midnight
                            // adds only the share of its steps that falls inside this day.
                            var t = maxOf(segmentStart, dayStartMs)
                            val stop = minOf(sample.end, dayEndMs)
                            while (t < stop) {
                                // The index is held to the last bucket, in case the day runs past
                                // the final full 15 minutes.
                                val index = minOf(((t - dayStartMs) / 900000L).toInt(), buckets - 1)
                                // Stops at the next bucket boundary or the segment end, whichever
                                // comes first. The one-millisecond minimum guarantees the loop
                                // always advances.
                                val next = minOf(stop, (index + 1) * 900000L + dayStartMs).coerceAtLeast(t + 1L)
                                val span = next - t
                                var blockedMs = 0L
                                for ((blockStart, blockEnd) in blocked) {
                                    // Adds the overlap of each blocked span with the current
                                    // piece; spans with no overlap contribute 0.
                                    blockedMs += (minOf(next, blockEnd) - maxOf(t, blockStart)).coerceAtLeast(0L)
                                }
                                // Overlapping blocked spans can add up to more than the piece, so
                                // the blocked time is capped at the piece length before
                                // subtracting it.
                                val free = span - blockedMs.coerceAtMost(span)
                                if (free > 0L) {
                                    perBucket[index] += rate * free
                                }
                                t = next
                            }
                        }
                        var sum = 0.0
                        for (index in 0 until buckets) {
                            // Each bucket is capped at StepSources.bucketCap before summing, which
                            // limits how many steps any single 15 minutes can contribute.
                            sum += minOf(perBucket[index], StepSources.bucketCap)
                        }
                        val rounded = Math.round(sum)
                        if (rounded > best) {
                            best = rounded
                        }
                    }
                    // The winning app's rounded total is finally capped at 70000.
                    best.coerceAtMost(70000L)
                }
                // Stores the aggregate total and blocked hash next to the counted value, so a
                // later call with the same two values reuses the count without reading samples.
                dailyTotalsCache[day] = CachedSteps(totals.getValue(day), blockedHash, counted)
            }
        }

        // Only days with a matching cache entry appear here. Days at or below their minimum that
        // were never counted are absent, not zero.
        val counted = totals.mapNotNull { (day, count) ->
            val cached = dailyTotalsCache[day]
            if (cached != null && cached.total == count && cached.sourceHash == blockedHash) {
                day to cached.counted
            } else {
                null
            }
        }.toMap()
        val todayKey = today.format(formatter)
        // Today's value prefers the recounted figure and falls back to the raw aggregate; it is
        // null if today has neither.
        return StepTotals(counted, counted[todayKey] ?: totals[todayKey])
    }

    // average heart rate variability per day over the last days; empty when Health Connect is unavailable
    suspend fun readHrvByDay(context: Context, days: Int): Map<String, Double> {
        // Returns nothing below API 28.
        if (Build.VERSION.SDK_INT < 28) {
            return emptyMap()
        }
        // status 3 means the SDK is available; a failed check counts as unavailable (1)
        val status = runCatching {
            HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
        }.getOrDefault(1)
        // Any status other than 3, including a failed check, yields an empty map.
        if (status != 3) {
            return emptyMap()
        }
        val client = HealthConnectClient.getOrCreate(context)
        val granted = client.permissionController.getGrantedPermissions()
        // Without HRV read permission the result is empty rather than an error.
        if (HealthPermission.getReadPermission(HeartRateVariabilityRmssdRecord::class) !in granted) {
            return emptyMap()
        }
        val now = Instant.now()
        val zone = ZoneId.systemDefault()
        val records = try {
            client.readRecords(
                ReadRecordsRequest(
                    HeartRateVariabilityRmssdRecord::class,
                    TimeRangeFilter.between(now.minusSeconds(days * 86400L), now),
                )
            ).records
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates. Any other read
            // failure gives an empty map.
            throw e
        } catch (_: Exception) {
            return emptyMap()
        }
        // Groups readings by their local date and averages the millisecond values within each
        // date.
        return records.groupBy { it.time.atZone(zone).toLocalDate().toString() }
            .mapValues { (_, dayRecords) -> dayRecords.map { it.heartRateVariabilityMillis }.average() }
    }

    // granted data types from the current permission set
    suspend fun getGrantedTypes(context: Context): Set<String> {
        val permissions = HealthConnectClient.getOrCreate(context).permissionController
        // The intersection limits the result to the types listed in dataTypeLabels; any other
        // granted permissions are left out.
        return permissions.getGrantedPermissions().intersect(supportedTypeNames)
    }

    // lowest and highest heart rate in the range
    suspend fun readHeartRateRange(context: Context, fromMs: Long, toMs: Long): Pair<Int, Int>? {
        val granted = getGrantedTypes(context)
        // Returns null when heart rate read permission is missing, so callers cannot tell this
        // apart from "no data".
        if (HealthPermission.getReadPermission(HeartRateRecord::class) !in granted) {
            return null
        }
        val client = HealthConnectClient.getOrCreate(context)
        val result = client.aggregate(
            AggregateRequest(
                setOf(HeartRateRecord.BPM_MIN, HeartRateRecord.BPM_MAX),
                TimeRangeFilter.between(Instant.ofEpochMilli(fromMs), Instant.ofEpochMilli(toMs)),
            )
        )
        // With no minimum there is no data in the range, so the result is null.
        val low = result[HeartRateRecord.BPM_MIN] ?: return null
        val high = result[HeartRateRecord.BPM_MAX] ?: low
        // The high value falls back to the low one and maxOf keeps the pair ordered, so the first
        // value is never above the second.
        return Pair(low.toInt(), maxOf(low, high).toInt())
    }

    // counts each read and each failed one; a failure gives null, cancellation is rethrown
    suspend fun <T> runWithRetry(
        counter: IntArray,
        label: String,
        block: suspend () -> T,
    ): T? {
        // counter[0] counts attempts and counter[1] counts failures; readDailySummary compares the
        // two to detect that every read failed. A block that returns null is not counted as a
        // failure.
        counter[0]++
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            counter[1]++
            null
        }
    }

    /**
     * Returns null without the history record permission. Otherwise returns start day and length
     * pairs, newest first.
     */
    suspend fun readExerciseDays(context: Context): List<Pair<String, Int>>? {
        val client = HealthConnectClient.getOrCreate(context)
        if (historyRecordType !in client.permissionController.getGrantedPermissions()) {
            return null
        }
        val zone = ZoneId.systemDefault()
        val end = Instant.now()
        val out = ArrayList<Pair<String, Int>>()
        var pageToken: String? = null
        var pages = 0
        while (true) {
            val page = client.readRecords(
                ReadRecordsRequest(
                    MenstruationPeriodRecord::class,
                    TimeRangeFilter.between(end.minusSeconds(1830 * 86400L), end),
                    pageToken = pageToken,
                )
            )
            for (record in page.records) {
                val startDay = record.startTime.atZone(zone).toLocalDate()
                // Counts both the start and end days, so a record starting and ending on the same
                // local date has length 1. The result is kept within 1..14.
                val length = (ChronoUnit.DAYS.between(
                    startDay,
                    record.endTime.atZone(zone).toLocalDate()
                ).toInt() + 1).coerceIn(1, 14)
                out += startDay.toString() to length
            }
            pageToken = page.pageToken
            // The prefix increment means at most 50 pages are read. Whatever was collected is
            // returned at that point rather than thrown away.
            if (pageToken == null || ++pages >= 50) {
                // Sorting by ISO start date descending puts the most recent entry first.
                return out.sortedByDescending { it.first }
            }
        }
    }

    // runs each granted read; throws only when every counted read failed
    suspend fun readDailySummary(
        context: Context,
        granted: Set<String>,
        dayMs: Long,
        profile: Map<String, Int>,
        blockTimeline: ArrayList<Pair<Long, Long>>,
    ): BillingAccount {
        val hc = HealthConnectClient.getOrCreate(context)
        val zone = ZoneId.systemDefault()
        val dayStart = Instant.ofEpochMilli(dayMs)
        val today = LocalDate.now(zone)
        // Local midnight of today; used as one end of the step-app and heart-rate ranges.
        val dayEnd = today.atStartOfDay(zone).toInstant()
        val segments = LinkedHashSet<String>()
        // Shared attempt and failure counters for every read that should count toward the
        // all-failed check below.
        val stats = IntArray(2)

        val dailyTotals = if (HealthPermission.getReadPermission(StepsRecord::class) in granted) {
            runWithRetry(stats, "steps") {
                // dayStart is passed as the "now" that caps the sample read. segments collects
                // display names of source apps across all reads in this method.
                aggregateDailyTotals(hc, zone, today, dayStart, profile, blockTimeline, segments)
            }
        } else null
        val stepsByDay = dailyTotals?.byDay
        val stepTotals = dailyTotals?.today

        val otherStepApps = if (HealthPermission.getReadPermission(StepsRecord::class) in granted) {
            // Uses its own throwaway counter, so this read never affects the all-failed check.
            runWithRetry(IntArray(2), "other step apps") {
                hc.readRecords(
                    ReadRecordsRequest(
                        StepsRecord::class,
                        TimeRangeFilter.between(dayEnd, dayStart),
                    )
                ).records
                    .map { it.metadata.dataOrigin.packageName }
                    .filter { it != context.packageName && it !in StepSources.packages }
                    .distinct()
            }
        } else null

        val formatter = DateTimeFormatter.ISO_LOCAL_DATE
        val dayLabel: (Instant) -> String = { it.atZone(zone).toLocalDate().format(formatter) }

        // Assigned inside the sleep read as a side effect. It stays empty if there is no session
        // or the read fails.
        var sleepStagesExport: Map<String, Int> = emptyMap()
        val sleepDetailExport = if (
            HealthPermission.getReadPermission(SleepSessionRecord::class) in granted
        ) {
            runWithRetry(stats, "sleep") {
                // Descending order with page size 1 fetches only the latest session before
                // dayStart.
                val session = hc.readRecords(
                    ReadRecordsRequest(
                        SleepSessionRecord::class,
                        TimeRangeFilter.before(dayStart),
                        ascendingOrder = false,
                        pageSize = 1,
                    )
                ).records.firstOrNull() ?: return@runWithRetry null
                val source = StepSources.appNames[session.metadata.dataOrigin.packageName] ?: "another app"
                segments += source
                // Minutes asleep by day: the awake stages (1, 3, 7) are left out.
                sleepStagesExport = session.stages.filter { it.stage !in setOf(1, 3, 7) }.groupBy { dayLabel(it.startTime) }
                    .mapValues { (_, stages) -> stages.sumOf { ChronoUnit.MINUTES.between(it.startTime, it.endTime) }.toInt() }
                // The full stage list, including awake stages, goes into the sleep record,
                // together with the source name.
                RecoveryInsights.buildSleepRecord(SleepSession(session.startTime.toEpochMilli(), session.endTime.toEpochMilli(),
                    ArrayList(session.stages.map { SleepStageSpan(it.startTime.toEpochMilli(), it.endTime.toEpochMilli(), it.stage) }), source))
            }
        } else null

        var restingByDay: Map<String, Int> = emptyMap()
        val restingHrDerived = if (
            HealthPermission.getReadPermission(RestingHeartRateRecord::class) in granted
        ) {
            runWithRetry(stats, "resting heart rate") {
                val records = hc.readRecords(
                    ReadRecordsRequest(
                        RestingHeartRateRecord::class,
                        TimeRangeFilter.before(dayStart),
                        ascendingOrder = false,
                    )
                ).records
                records.forEach {
                    segments += StepSources.appNames[it.metadata.dataOrigin.packageName] ?: "another app"
                }
                // For each local date, keeps the lowest resting rate recorded that day.
                restingByDay = records.groupBy { dayLabel(it.time) }
                    .mapValues { (_, dayRecords) -> dayRecords.minOf { it.beatsPerMinute }.toInt() }
                val bpm = records.map { it.beatsPerMinute.toDouble() }
                // The pair is (average, lowest) over all records read; both are null when there
                // are none.
                Pair(bpm.takeIf { it.isNotEmpty() }?.average(), bpm.minOrNull())
            }
        } else null

        val hrvDerived = if (
            HealthPermission.getReadPermission(HeartRateVariabilityRmssdRecord::class) in granted
        ) {
            runWithRetry(stats, "hrv") {
                val records = hc.readRecords(
                    ReadRecordsRequest(
                        HeartRateVariabilityRmssdRecord::class,
                        TimeRangeFilter.before(dayStart),
                        ascendingOrder = false,
                    )
                ).records
                records.forEach {
                    segments += StepSources.appNames[it.metadata.dataOrigin.packageName] ?: "another app"
                }
                val values = records.map { it.heartRateVariabilityMillis }
                // With descending order the first value is the most recent, so the pair is
                // (latest, average).
                Pair(values.firstOrNull(), values.takeIf { it.isNotEmpty() }?.average())
            }
        } else null

        val oxygenRecord = if (
            HealthPermission.getReadPermission(OxygenSaturationRecord::class) in granted
        ) {
            runWithRetry(stats, "blood oxygen") {
                // Only the most recent oxygen record before dayStart is read; its percentage
                // value, or null.
                hc.readRecords(
                    ReadRecordsRequest(
                        OxygenSaturationRecord::class,
                        timeRangeFilter = TimeRangeFilter.before(dayStart),
                        ascendingOrder = false,
                        pageSize = 1,
                    )
                ).records.firstOrNull()?.percentage?.value
            }
        } else null

        val heartRateTotals = if (
            HealthPermission.getReadPermission(HeartRateRecord::class) in granted
        ) {
            runWithRetry(stats, "heart rate") {
                // Takes the latest record in the range and the last sample inside it as the
                // current heart rate.
                hc.readRecords(
                    ReadRecordsRequest(
                        HeartRateRecord::class,
                        timeRangeFilter = TimeRangeFilter.between(dayEnd, dayStart),
                        ascendingOrder = false,
                        pageSize = 1,
                    )
                ).records.firstOrNull()?.samples?.lastOrNull()?.beatsPerMinute
            }
        } else null

        val exerciseSessionsExport = if (
            HealthPermission.getReadPermission(ExerciseSessionRecord::class) in granted
        ) {
            runWithRetry(stats, "workouts") {
                hc.readRecords(
                    ReadRecordsRequest(
                        ExerciseSessionRecord::class,
                        timeRangeFilter = TimeRangeFilter.before(dayStart),
                        ascendingOrder = false,
                    )
                ).records.map { session ->
                    val source = StepSources.appNames[session.metadata.dataOrigin.packageName] ?: "another app"
                    segments += source
                    // The label pair's members are cast to String; a failed cast throws inside
                    // runWithRetry and counts as a failed workouts read.
                    val label = RecoveryInsights.activityLabel(session.exerciseType)
                    WorkoutSummary(session.exerciseType, label.first as String, label.second as String, session.startTime.toEpochMilli(),
                        ChronoUnit.MINUTES.between(session.startTime, session.endTime).toInt(), source)
                }
            }
        } else null

        // Throws only when at least one counted read ran and all of them failed. With no granted
        // types, nothing is attempted and no exception is thrown.
        if (stats[0] > 0 && stats[1] == stats[0]) {
            throw IllegalStateException("Health Connect refused every read")
        }

        // Averages and minima are rounded to whole numbers. The "another app" placeholder is kept
        // only when it is the only source name collected.
        return BillingAccount(
            dayMs,
            stepTotals,
            stepsByDay ?: emptyMap(),
            sleepDetailExport,
            restingHrDerived?.first?.roundToInt(),
            restingHrDerived?.second?.roundToInt(),
            hrvDerived?.first?.roundToInt(),
            hrvDerived?.second?.roundToInt(),
            oxygenRecord,
            heartRateTotals?.toInt(),
            exerciseSessionsExport ?: emptyList(),
            segments.filter { it != "another app" || segments.size == 1 }.distinct(),
            sleepStagesExport,
            restingByDay,
            otherStepApps ?: emptyList(),
        )
    }

    // last 120 days of temperatures in °F, one value per day, sorted by day
    suspend fun readBodyTemperature(
        context: Context
    ): List<Pair<String, Double>>? {
        val hc = HealthConnectClient.getOrCreate(context)
        val grantedHistory = hc.permissionController.getGrantedPermissions()
        val hasBasal = HealthPermission.getReadPermission(BasalBodyTemperatureRecord::class) in grantedHistory
        val hasBody = HealthPermission.getReadPermission(BodyTemperatureRecord::class) in grantedHistory
        // Null means neither temperature permission was granted; an empty list means permission
        // but no readings.
        if (!hasBasal && !hasBody) return null

        val zone = ZoneId.systemDefault()
        val end = Instant.now()
        val start = end.minusSeconds(120 * 86400L)
        val range = TimeRangeFilter.between(start, end)
        // perDay holds basal readings; nightReadings holds the earliest morning body reading per
        // day with its time.
        val perDay = HashMap<String, Double>()
        val nightReadings = HashMap<String, Pair<Instant, Double>>()

        // pass 1, basal-body-temperature
        if (hasBasal) {
            var safety = 0
            var pageToken: String? = null
            do {
                val page = hc.readRecords(
                    ReadRecordsRequest(
                        BasalBodyTemperatureRecord::class,
                        range,
                        pageToken = pageToken
                    )
                )
                for (record in page.records) {
                    val f = record.temperature.inFahrenheit
                    // Readings outside 94.0–101.5 °F are dropped.
                    if (f in 94.0..101.5) {
                        // putIfAbsent keeps the first basal reading returned for each local date.
                        perDay.putIfAbsent(record.time.atZone(zone).toLocalDate().toString(), f)
                    }
                }
                pageToken = page.pageToken
                // Stops at the last page or after 20 pages, keeping what was read.
                if (pageToken == null || ++safety >= 20) break
            } while (true)
        }

        // pass 2, body-temperature: earliest reading before 10:00 each day
        if (hasBody) {
            var safety2 = 0
            var pageToken2: String? = null
            do {
                val page = hc.readRecords(
                    ReadRecordsRequest(
                        BodyTemperatureRecord::class,
                        range,
                        pageToken = pageToken2
                    )
                )
                for (record in page.records) {
                    val zdt = record.time.atZone(zone)
                    val f = record.temperature.inFahrenheit
                    // Only body readings taken before 10:00 local time count.
                    if (zdt.hour < 10 && f in 94.0..101.5) {
                        val day = zdt.toLocalDate().toString()
                        val current = nightReadings[day]
                        // Replaces the stored reading only when this one is earlier, so each day
                        // ends up with its earliest qualifying reading.
                        if (current == null || record.time.isBefore(current.first)) {
                            nightReadings[day] = Pair(record.time, f)
                        }
                    }
                }
                pageToken2 = page.pageToken
                if (pageToken2 == null || ++safety2 >= 20) break
            } while (true)
        }

        val result = HashMap<String, Double>()
        nightReadings.forEach { (day, reading) -> result[day] = reading.second }

        // basal readings win over body readings for the same day
        result.putAll(perDay)

        // Days are sorted ascending and values rounded to one decimal: 98.65 becomes 986.5, then
        // 987, then 98.7.
        return result.entries.sortedBy { it.key }.map { (day, f) -> day to Math.round(f * 10) / 10.0 }
    }

    // runs the block filtered to the given origins, and unfiltered if that fails
    suspend fun <T> withPermissions(
        granted: Set<DataOrigin>,
        block: suspend (Set<DataOrigin>) -> T,
    ): T {
        // The block may run twice. A failure on the filtered attempt is swallowed, and only an
        // exception from the second, unfiltered attempt reaches the caller.
        try {
            return block(granted)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
        return block(emptySet())
    }
}
