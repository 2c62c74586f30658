/*
 * Requests repository events from the start of the given date up to the current time in the zone,
 * with a one-day period step and the passed set as the filter.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId

/** Per-day totals from the start of [date] until now. */
class SyncDayEvents(private val repository: Repository, private val date: LocalDate, private val zone: ZoneId) {
  suspend fun run(namespace: Set<*>) =
      repository.fetchEvents(
          EventQuery(
              namespaces = setOf(throwJob.g),
              range =
                  date.atStartOfDay().let { start ->
                    val end = LocalDateTime.now(zone)
                    // Throws IllegalArgumentException when the date's start is not before now,
                    // such as for any future date.
                    require(start.isBefore(end)) { "end time needs be after start time" }
                    TimeRange(start = start, end = end)
                  },
              plus = Period.ofDays(1),
              filter = namespace
          )
      )
}
