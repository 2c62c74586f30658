/*
 * Lets a health data reader refresh one day by passing itself and every argument unchanged to
 * FragmentCounter.readDay.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

suspend fun HealthDataReader.dailyRefresh(
    zone: ZoneId,
    date: LocalDate,
    now: Instant,
    values: Map<String, Any>,
    results: ArrayList<Any>,
    seen: LinkedHashSet<String>,
) = FragmentCounter.readDay(this, zone, date, now, values, results, seen)
