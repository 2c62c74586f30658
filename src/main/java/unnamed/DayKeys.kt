package unnamed

import java.time.LocalDate

/** The keys of the per-day step and light records: ISO dates ("2026-03-01") in the local time zone. */
object DayKeys {
    @JvmStatic
    fun today(): String = LocalDate.now().toString()

    /** The key [days] days after [day] (before it when negative). */
    @JvmStatic
    fun shift(days: Int, day: String): String = LocalDate.parse(day).plusDays(days.toLong()).toString()
}
