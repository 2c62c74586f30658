/*
 * Tests the cycle, pregnancy, perimenopause, postpartum, migraine window, headache and temperature
 * rules as pure functions, with dates as yyyy-MM-dd strings. Most cases build period starts with
 * starts() and d(), which add day gaps to a fixed first date, and compare the result with a
 * hand-worked value. The LH toggle case runs the stored action on a bare MutablePreferences, and
 * the poor-night case builds its check-ins through JournalUtils.
 */
package unnamed

import androidx.datastore.preferences.core.mutablePreferencesOf
import com.alvalio.app.data.PrefKeys
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of cycle, pregnancy, perimenopause, postpartum, headache and temperature tracking. */
class HealthRulesTest {
    private fun d(date: String, days: Long) = LocalDate.parse(date).plusDays(days).toString()

    /** Period starts from 2024-01-01 (or [from]) with the given gaps between them. */
    private fun starts(vararg gaps: Int, from: String = "2024-01-01"): List<String> =
        gaps.runningFold(from) { last, gap -> d(last, gap.toLong()) }

    @Test
    fun cycleLengthsKeepOnlyGapsFrom15To90Days() {
        // Dates are sorted first: 01-01, 01-29, 02-03 and 06-02 give gaps of 28, 5 and 120, and
        // only 28 lies within 15 to 90.
        assertEquals(listOf(28), CycleCalculator.computeCycleLengths(listOf("2024-06-02", "2024-01-01", "2024-02-03", "2024-01-29")))
        assertEquals(listOf(15, 90), CycleCalculator.computeCycleLengths(starts(14, 15, 90, 91)))
        assertEquals(emptyList<Int>(), CycleCalculator.computeCycleLengths(listOf("2024-01-01")))
    }

    @Test
    fun predictedCycleLengthBlendsFallbackDropsOutliersAndAveragesLastSix() {
        assertEquals(30, CycleCalculator.predictCycleLength(28, starts(30, 33)))
        assertEquals(29, CycleCalculator.predictCycleLength(28, starts(28, 29, 30, 45)))
        // Eight lengths are given. The last six, 22 to 26 and 28, average 24.7 and round to 25,
        // while all eight would average 23.6.
        assertEquals(25, CycleCalculator.predictCycleLength(28, starts(20, 21, 22, 23, 24, 25, 26, 28)))
        // With no starts, the fallback is clamped into 15..90, so 10 gives 15 and 100 gives 90.
        assertEquals(15, CycleCalculator.predictCycleLength(10, emptyList<String>()))
        assertEquals(90, CycleCalculator.predictCycleLength(100, emptyList<String>()))
    }

    @Test
    fun cycleDayCountsFromTheShiftedStartWithinOneTo60() {
        val s = "2024-01-01"
        assertEquals(6, CycleCalculator.cycleDayOf(1, "2024-03-01", "2024-03-06"))
        // 59 days after the start is day 60, the top of the range. 62 days after, or one day
        // before, gives 0.
        assertEquals(60, CycleCalculator.cycleDayOf(1, s, d(s, 59)))
        assertEquals(0, CycleCalculator.cycleDayOf(1, s, d(s, 62)))
        assertEquals(0, CycleCalculator.cycleDayOf(1, s, d(s, -1)))
        assertEquals(0, CycleCalculator.cycleDayOf(0, "2024-03-01", "2024-03-06"))
        assertEquals(0, CycleCalculator.cycleDayOf(1, "2024-3-1", "2024-03-06"))
        assertEquals(0, CycleCalculator.cycleDayOf(1, "2024-0x-01", "2024-03-06"))
    }

    @Test
    fun gestationalWeekFromDueDateAndWeekInfoClamp() {
        val today = "2024-05-01"
        // Due in 70 days is 210 days along, and 210 / 7 is week 30. Due in 280 days is 0 days
        // along yet gives week 1. 20 days past due is 300 days, and 300 / 7 rounds down to 42.
        assertEquals(30, CycleCalculator.gestationalWeek(d(today, 70), today))
        assertEquals(1, CycleCalculator.gestationalWeek(d(today, 280), today))
        assertEquals(42, CycleCalculator.gestationalWeek(d(today, -20), today))
        assertNull(CycleCalculator.gestationalWeek(d(today, 281), today))
        assertNull(CycleCalculator.gestationalWeek(d(today, -21), today))
        // Weeks up to 3 share one entry and weeks from 41 share another, while 3 and 4 differ, as
        // do 40 and 41.
        assertEquals(CycleCalculator.pregnancyWeekInfo(3), CycleCalculator.pregnancyWeekInfo(0))
        assertEquals(CycleCalculator.pregnancyWeekInfo(41), CycleCalculator.pregnancyWeekInfo(45))
        assertNotEquals(CycleCalculator.pregnancyWeekInfo(40), CycleCalculator.pregnancyWeekInfo(41))
        assertNotEquals(CycleCalculator.pregnancyWeekInfo(3), CycleCalculator.pregnancyWeekInfo(4))
    }

    @Test
    fun cycleInsightsJudgeLengthPeriodAndVariation() {
        // Maps each insight to its inRange flag. With no starts there are two flags, cycle length
        // then period length; starts add a third that judges variation.
        fun ok(starts: List<String>, period: Int, cycle: Int) =
            (CycleCalculator.buildInsights(starts, period, cycle) as List<Insight>).map { it.inRange }
        assertEquals(listOf(true, true, true), ok(starts(26, 30, 34), 5, 50))
        assertEquals(listOf(true, false, false), ok(starts(22, 34, 28), 8, 28))
        // Without starts the passed lengths are judged: cycles of 21 and 35 pass while 20 and 36
        // fail, and periods of 2 and 7 pass while 1 fails.
        assertEquals(listOf(false, true), ok(emptyList(), 7, 36))
        assertEquals(listOf(true, false), ok(emptyList(), 1, 21))
        assertEquals(listOf(true, true), ok(emptyList(), 2, 35))
        assertEquals(listOf(false, true), ok(emptyList(), 2, 20))
    }

    @Test
    fun ovulationEstimatePrefersLhThenTemperatureShiftThenMucusPeak() {
        val cal = "2024-05-15"
        fun est(days: List<CycleDay>, lh: Set<String> = emptySet()) =
            CycleCalculator.classifyDay(cal, days.associateBy { it.date }, lh).let { it.first to it.second }
        assertEquals("2024-05-14" to FertilityMethod.LH, est(emptyList(), setOf("2024-05-13")))
        assertEquals("2024-05-21" to FertilityMethod.LH, est(emptyList(), setOf("2024-05-20")))
        // Positives on 05-07 and 05-21 would each date ovulation 7 days from the calendar
        // estimate. Neither is used, and the calendar date stands.
        assertEquals(cal to FertilityMethod.CALENDAR, est(emptyList(), setOf("2024-05-07", "2024-05-21")))
        fun temps(third: Double) = (listOf(97.5, 97.5, 97.5, 97.5, 97.5, 97.5, 97.6, 97.7, third)
            .mapIndexed { i, t -> CycleDay(d("2024-05-06", i.toLong()), t, 0, 0) }).reversed()
        // The days are passed newest first and keyed by date. A third high of 97.9 after six lows
        // of 97.5 confirms the shift and dates ovulation to 05-11, the last low day; 97.8 confirms
        // nothing.
        assertEquals("2024-05-11" to FertilityMethod.BBT, est(temps(97.9)))
        assertEquals(cal to FertilityMethod.CALENDAR, est(temps(97.8)))
        assertEquals("2024-05-14" to FertilityMethod.LH, est(temps(97.9), setOf("2024-05-13")))
        assertEquals(cal to FertilityMethod.LH, est(temps(97.9), setOf("2024-05-14")))
        // The later of the two days scored 5, 05-13, is taken as the peak. A single day scored 3
        // yields the calendar date.
        val mucus = listOf(CycleDay("2024-05-12", null, 5, 0), CycleDay("2024-05-13", null, 5, 0), CycleDay("2024-05-14", null, 4, 0))
        assertEquals("2024-05-13" to FertilityMethod.MUCUS, est(mucus))
        assertEquals(cal to FertilityMethod.CALENDAR, est(listOf(CycleDay("2024-05-14", null, 3, 0))))
        // Logging a positive test with 60 days stored keeps the new day and drops the oldest.
        val logged = mutablePreferencesOf(PrefKeys.LH_POSITIVE_DAYS to (1..60).joinToString("|") { d("2024-01-01", it.toLong()) })
        ToggleLhPositiveDayAction(cal, null).invoke(logged, null)
        assertEquals((2..60).map { d("2024-01-01", it.toLong()) } + cal, logged[PrefKeys.LH_POSITIVE_DAYS]!!.split("|"))
    }

    @Test
    fun dailyLogsParseDateShapeTemperatureRangeAndLaterDuplicates() {
        // A later entry for a date replaces the earlier one but keeps its first position. 101.6
        // becomes null while 101.5 and 94.0 are kept. The unpadded date and the bare 5 are
        // skipped. EGG_WHITE reads as 5, PROTECTED as 2 and the unknown FOO as 0.
        val json = """[{"d":"2024-05-01","t":97.4},{"d":"2024-05-02","t":101.6,"m":"EGG_WHITE","s":"PROTECTED"},
            {"d":"2024-5-3","t":97.0},5,{"d":"2024-05-03","t":94.0,"m":"FOO"},{"d":"2024-05-01","t":101.5}]"""
        val days = CycleCalculator.parseDailyLogs(json) as Map<String, CycleDay>
        assertEquals(listOf("2024-05-01", "2024-05-02", "2024-05-03"), days.keys.toList())
        assertEquals(CycleDay("2024-05-01", 101.5, 0, 0), days["2024-05-01"])
        assertEquals(CycleDay("2024-05-02", null, 5, 2), days["2024-05-02"])
        assertEquals(CycleDay("2024-05-03", 94.0, 0, 0), days["2024-05-03"])
        assertTrue(CycleCalculator.parseDailyLogs("not json").isEmpty())
        assertTrue(CycleCalculator.parseDailyLogs(null).isEmpty())
    }

    @Test
    fun postpartumScreeningsKeepOnlyWellFormedRecords() {
        // A record is date~ROLE~nine answers of 0 to 3~two digits, and the last field splits digit
        // by digit, so 21 becomes [2, 1].
        val good = "2024-05-01~MOM~012301230~21"
        val bad = listOf("2024-05-02~mom~012301230~21", "2024-05-03~MOM~0123012304~21", "2024-05-04~MOM~012341230~21",
            "2024-05-05~MOM~01230123x~21", "2024-5-06~MOM~012301230~21", "2024-05-07~MOM~012301230", "2024-05-08~PARTNER~012301230~2")
        assertEquals(listOf(ScreeningEntry("2024-05-01", ParentRole.MOM, listOf(0, 1, 2, 3, 0, 1, 2, 3, 0), listOf(2, 1))),
            PostpartumSupportContent.parseScreeningEntries((bad + good).joinToString("|")))
        assertTrue(PostpartumSupportContent.parseScreeningEntries(null).isEmpty())
    }

    @Test
    fun perimenopauseStageFollowsGapsShiftsAndTimeSinceLastPeriod() {
        // Starts are 01-01, 01-29, 02-08 and 03-14, plus a repeated 01-29 and an unpadded date.
        // Repeats and bad dates go, and of the gaps 28, 10 and 35 the 10 is left out.
        assertEquals(listOf(28, 35), CycleAssessment.longCycles(starts(28, 10, 35) + listOf("2024-01-29", "2024-1-1")))
        fun stage(starts: List<String>, today: String) = CycleAssessment.assess(today, starts).let { Triple(it.stage, it.daysSinceLast, it.longestGap) }
        assertEquals(Triple(1, 8, 28), stage(starts(28, 28), "2024-03-05"))
        assertEquals(Triple(4, 5, 74), stage(listOf("2024-01-01", "2024-03-15"), "2024-03-20"))
        // With one start, the open time to today, 369 days, is both the days since the last period
        // and the longest gap, and the stage is 5.
        assertEquals(Triple(5, 369, 369), stage(listOf("2023-01-01"), "2024-01-05"))
        val year = starts(*IntArray(14) { 28 }, from = "2023-01-01")
        assertEquals(Triple(2, 5, 28), stage(year, d(year.last(), 5)))
        assertEquals(3, stage(starts(28, 36, 28), "2024-04-10").first)
        assertEquals(2, stage(starts(28, 36, 30), "2024-04-10").first)
        val settled = starts(28, 36, 28, *IntArray(10) { 28 })
        assertEquals(2, stage(settled, d(settled.last(), 5)).first)
    }

    @Test
    fun migraineWindowMessageAndOffset() {
        // Values 2, 1, 0 and -4 give messages while 3 and -5 give none. 1 takes the singular
        // "day", 0 reads "today", and the true flag adds the closing line.
        assertTrue(CycleInsights.buildPeriodMessage(1, false)!!.startsWith("Your period window starts in 1 day."))
        assertTrue(CycleInsights.buildPeriodMessage(2, true)!!.let { it.contains("in 2 days.") && it.endsWith("rest is holy too.") })
        assertTrue(CycleInsights.buildPeriodMessage(0, false)!!.startsWith("Your period window starts today"))
        assertTrue(CycleInsights.buildPeriodMessage(-4, false)!!.startsWith("You're in your period window"))
        listOf(3, -5, null).forEach { assertNull(CycleInsights.buildPeriodMessage(it, false)) }
        fun off(level: Int, dates: List<String>, cycle: Int, next: String?) =
            CycleInsights.findCycleOffset(CycleStats(0, emptyMap(), 0, 0, 0.0, null, null, null, null, level), dates, cycle, next, "2024-05-10")
        assertNull(off(1, listOf("2024-05-08"), 28, "2024-05-20"))
        assertNull(off(4, listOf("2024-05-08"), 28, "2024-05-20"))
        // A next start 10 days out gives 8. A next date already past (05-01) gives the same 15 as
        // no next date.
        assertEquals(8, off(2, emptyList(), 28, "2024-05-20"))
        assertEquals(15, off(3, listOf("2024-04-01"), 28, null))
        assertEquals(15, off(3, listOf("2024-04-01"), 28, "2024-05-01"))
        assertEquals(1, off(2, listOf("2024-04-01"), 10, null))
        // The offset is -1 on the day of a logged start and -3 two days after it.
        assertEquals(-3, off(2, listOf("2024-04-01", "2024-05-08"), 28, "2024-06-05"))
        assertEquals(-1, off(2, listOf("2024-05-10"), 28, "2024-06-05"))
    }

    @Test
    fun headacheRecordsParseClampAndDropMalformed() {
        // Scores clamp to 1..10 and 1..5, so 12 becomes 10, 0 becomes 1 and 9 becomes 5. A flag of
        // 1 reads true and 0 or x reads false. The unpadded date, the non-number and the two-field
        // record are dropped.
        val entries = CycleInsights.parseCycleEntries("2024-05-02~12~0~1~x|2024-05-1~3~3|2024-05-03~a~3|2024-05-04~5|2024-05-01~0~9~0~1") as List<CycleEntry>
        assertEquals(setOf(CycleEntry("2024-05-02", 10, 1, true, false), CycleEntry("2024-05-01", 1, 5, false, true)), entries.toSet())
        assertEquals(2, entries.size)
    }

    @Test
    fun highFeversCountSamePersonAbove104InThePast72Hours() {
        val t = 1_000_000_000_000L
        fun r(ms: Long, f: Double, who: String = "Ann") = TemperatureReading(ms, f, MeasureSite.ORAL, AgeGroup.ADULT, who, "")
        val now = r(t, 104.5)
        // Left out are the reading 1 ms past 72 hours, the exact 104.0, another person's reading
        // and the future one. That leaves the current reading and the one exactly 72 hours old,
        // and the count is 1.
        val history = listOf(now, r(t - 259_200_000L, 104.1), r(t - 259_200_001L, 104.1), r(t - 1000, 104.0), r(t - 1000, 105.0, "Bob"), r(t + 1, 105.0))
        assertEquals(1, TemperatureLog.countRecentHighFevers(now, history))
        assertEquals(1, TemperatureLog.adviceFor(r(t, 89.9), emptyList<TemperatureReading>(), false).severity)
        assertEquals(1, TemperatureLog.adviceFor(r(t, 110.1), emptyList<TemperatureReading>(), false).severity)
        assertEquals(6, TemperatureLog.adviceFor(r(t, 94.9), emptyList<TemperatureReading>(), false).severity)
    }

    @Test
    fun aPoorNightCountsFromTheSleepMinutesElseFromTheCheckInsSleepRating() {
        val checks = JournalUtils.parseEntries("""[{"d":"2026-03-01","s":"poor"},{"d":"2026-03-02","s":"great"},{"d":"2026-03-03"}]""")
        val byDate = LinkedHashMap(checks.associateBy { (it as CheckIn2).date })
        // Sleep minutes decide when present: 300 counts as poor even on a night rated great, and
        // 360 does not. With neither minutes nor a rating the answer is null.
        val poorNight = HeadacheFactorPredicate(byDate, mapOf("2026-03-02" to 300, "2026-03-04" to 360))
        assertEquals(true, poorNight.invoke("2026-03-01"))
        assertEquals(true, poorNight.invoke("2026-03-02"))
        assertNull(poorNight.invoke("2026-03-03"))
        assertEquals(false, poorNight.invoke("2026-03-04"))
    }

}
