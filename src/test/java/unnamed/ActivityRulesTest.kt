/*
 * Unit tests that pin the numeric rules behind walking streaks, daily point awards, the pacing
 * step goal, the weekly report, walk cadence and pace reports, league scoring, challenge stakes
 * and the usage trail. Each test feeds small hand-built inputs and asserts exact outputs. Most
 * streak and point tests share one in-memory MutablePreferences that the code reads and writes, so
 * every call sees the dates, counts and points left by the calls before it, and the calls must
 * stay in their order. The usage trail test works on the FeatureUsageTracker.events singleton, so
 * it clears it before and after.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.alvalio.app.data.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules that walks, streaks, points, step goals, weekly reports, leagues and usage counts rest on. */
class ActivityRulesTest {
    /**
     * Advances the streak kept under WALK_STREAK and dated by LAST_WALK_GOAL_DATE for [day], with
     * an empty set as the last argument; it edits [p] in place, so each call builds on the
     * previous one.
     */
    private fun streak(p: MutablePreferences, day: String) =
        StreakRewards.advanceStreak(p, PrefKeys.WALK_STREAK, PrefKeys.LAST_WALK_GOAL_DATE, day, emptySet<String>())

    @Test
    fun walkStreakGrowsOncePerDayShieldsBridgeTwoMissedDaysAndLongerGapsReset() {
        // Empty preferences, so the first goal day starts the streak at 1.
        val p = mutablePreferencesOf()
        assertEquals(1, streak(p, "2026-03-01").streak)
        // Repeating the same day reports changed = false and keeps 1, so a day counts at most
        // once.
        val again = streak(p, "2026-03-01")
        assertFalse(again.changed); assertEquals(1, again.streak)
        assertEquals(2, streak(p, "2026-03-02").streak)
        // With 2 shields, the jump from 03-02 to 03-05 skips 03-03 and 03-04; the streak goes on
        // to 3 and the shield count drops from 2 to 0.
        p[PrefKeys.STREAK_SHIELDS] = 2
        val bridged = streak(p, "2026-03-05")
        assertTrue(bridged.usedShield); assertEquals(3, bridged.streak); assertEquals(0, p[PrefKeys.STREAK_SHIELDS])
        // 03-05 to 03-08 again skips two days, now with no shields, so the streak resets to 1 and
        // a streak of 3 is not kept as recoverable.
        val reset = streak(p, "2026-03-08")
        assertEquals(1, reset.streak); assertEquals(0, reset.recoverableStreak)
        // The goal date still moves to the day of the reset.
        assertEquals("2026-03-08", p[PrefKeys.LAST_WALK_GOAL_DATE])
    }

    @Test
    fun brokenLongStreakComesBackAfterThreeDaysWithinTenAndOnlyOnceIn60Days() {
        // A 20-day streak last met on 03-10.
        val p = mutablePreferencesOf(PrefKeys.WALK_STREAK to 20, PrefKeys.LAST_WALK_GOAL_DATE to "2026-03-10")
        // 03-14 skips three days with no shields: the streak restarts at 1, but 20 stays
        // recoverable.
        val broken = streak(p, "2026-03-14")
        assertEquals(1, broken.streak); assertEquals(20, broken.recoverableStreak)
        assertEquals(2, streak(p, "2026-03-15").streak)
        // The third goal day in a row (14, 15, 16) brings the old streak back: 20 plus the 3 new
        // days gives 23, reported as a comeback from 20.
        val back = streak(p, "2026-03-16")
        assertEquals(23, back.streak); assertEquals(20, back.comebackFrom)
        // A second break four days later is not recoverable: the streak restarts at 1 with 0 to
        // win back.
        val again = streak(p, "2026-03-20")
        assertEquals(1, again.streak); assertEquals(0, again.recoverableStreak)
    }

    @Test
    fun streakDatesAndSurvivingStreaks() {
        // Epoch days count from 1970-01-01, so the next day is 1 and the previous day is -1; month
        // 13 gives null.
        assertEquals(1L, StreakRewards.parseDateToEpochDay("1970-01-02"))
        assertEquals(-1L, StreakRewards.parseDateToEpochDay("1969-12-31"))
        assertNull(StreakRewards.parseDateToEpochDay("2026-13-01"))
        // An empty date gives -1; 59 is 31 days of January plus 28 of February 2026.
        assertEquals(-1, StreakRewards.daysBetween("", "2026-03-01"))
        assertEquals(59, StreakRewards.daysBetween("2026-01-01", "2026-03-01"))
        // Consecutive days keep the streak of 5 even with 0 in the second argument.
        assertEquals(5, StreakRewards.streakAfterGapNoRestDays(5, 0, 0, "2026-03-01", "2026-03-02"))
        // Over 03-01 to 03-04 (two skipped days), 2 in the second argument keeps 5 and 1 drops it
        // to 0.
        assertEquals(5, StreakRewards.streakAfterGapNoRestDays(5, 2, 0, "2026-03-01", "2026-03-04"))
        assertEquals(0, StreakRewards.streakAfterGapNoRestDays(5, 1, 0, "2026-03-01", "2026-03-04"))
        // An empty last date gives 0 even with 2 in the second argument.
        assertEquals(0, StreakRewards.streakAfterGapNoRestDays(5, 2, 0, "", "2026-03-02"))
    }

    @Test
    fun dailyAwardsStopAtTheLimitAndWalkStreakPointsAddMilestoneBonus() {
        // Needed because awardDailyOnce stamps its counts with today's key.
        val today = StreakRewards.todayKey()
        // The stored counts carry an old date, so the first award of today starts them over.
        val p = mutablePreferencesOf(PrefKeys.REWARD_POINTS to 30, PrefKeys.DAILY_AWARD_COUNTS to "2000-01-01|amen:2")
        // 5 points: 30 becomes 35, the counts text becomes today|amen:1, and LIFETIME_POINTS,
        // unset before, also reads 35.
        assertEquals(5, StreakRewards.awardDailyOnce(p, "amen", 2, 5))
        assertEquals("$today|amen:1", p[PrefKeys.DAILY_AWARD_COUNTS])
        assertEquals(35, p[PrefKeys.LIFETIME_POINTS])
        // With a limit of 2 a day, the second award pays 5 and the third pays 0, leaving 40 in
        // both totals.
        assertEquals(5, StreakRewards.awardDailyOnce(p, "amen", 2, 5))
        assertEquals(0, StreakRewards.awardDailyOnce(p, "amen", 2, 5))
        assertEquals(40, p[PrefKeys.REWARD_POINTS]); assertEquals(40, p[PrefKeys.LIFETIME_POINTS])

        // Yesterday ended a 2-day streak, so 03-03 makes it 3.
        val w = mutablePreferencesOf(PrefKeys.WALK_STREAK to 2, PrefKeys.LAST_WALK_GOAL_DATE to "2026-03-02")
        // The first update on 03-03 pays 35 and returns the 3-day milestone event.
        val first = StreakRewards.updateWalkStreak(w, "2026-03-03")
        assertEquals(35, first.first); assertEquals("3-day walking streak!", (first.second as RewardEvent).title)
        // Repeating the day pays 20 and no event, 15 less than the call that reached the
        // milestone; the balance ends at 35 + 20 = 55.
        val repeat = StreakRewards.updateWalkStreak(w, "2026-03-03")
        assertEquals(20, repeat.first); assertNull(repeat.second)
        assertEquals(55, w[PrefKeys.REWARD_POINTS])
    }

    @Test
    fun pacingStepGoalStartsCautiousLearnsFromCalmDaysAndEasesAfterHardDays() {
        val day = "2026-03-22"
        // Builds the state from initialAppState, changing only the step goal, step history and
        // pacing day records, and computes the goal for 2026-03-22.
        fun goal(stepGoal: Int = 8000, steps: Map<String, Int> = emptyMap(), days: List<DayRecord> = emptyList()) =
            StepGoalCalculator.computeStepGoal(initialAppState().copy(user = UserProfile(stepGoal = stepGoal), stepHistory = steps, pacingDays = days), day)
        // With no history, a 5000 goal starts at 3000, neither personalized nor a hard cap.
        val starter = goal(5000)
        assertEquals(3000, starter.limit); assertFalse(starter.personalized); assertFalse(starter.hardCap)
        // 800 gives 1000 rather than 60% of 800 (480), so the starting limit has a floor.
        assertEquals(1000, goal(800).limit)
        // With the same day record (4 in its second field), yesterday's 3900 steps give 1800 and
        // 4000 gives 1400.
        assertEquals(1800, goal(5000, mapOf("2026-03-21" to 3900), listOf(DayRecord(0, 4, day, false))).limit)
        assertEquals(1400, goal(5000, mapOf("2026-03-21" to 4000), listOf(DayRecord(0, 4, day, false))).limit)
        // A 3 in the record's first field leaves the 3000 start; a 5 there, checked below, makes
        // the limit a hard cap.
        assertEquals(3000, goal(5000, emptyMap(), listOf(DayRecord(3, 0, day, false))).limit)
        // A record whose last flag is true gives limit 0 as a hard cap, while baseGoal still
        // reports 3000.
        val rest = goal(5000, emptyMap(), listOf(DayRecord(0, 0, day, true)))
        assertEquals(0, rest.limit); assertTrue(rest.hardCap); assertEquals(3000, rest.baseGoal)
        assertTrue(goal(5000, emptyMap(), listOf(DayRecord(5, 0, day, false))).hardCap)

        // Logged days 15 to 21: the 15th has 4 in the second field and the rest have 1.
        val logged = (15..21).map { DayRecord(0, if (it == 15) 4 else 1, "2026-03-%02d".format(it), false) }
        // Steps of 4000 to 4500 on 16 to 20, and 9999 on 14 and 12, which lie outside the logged
        // days.
        val past = mapOf("2026-03-20" to 4000, "2026-03-19" to 4100, "2026-03-18" to 4321, "2026-03-17" to 4400,
            "2026-03-16" to 4500, "2026-03-14" to 9999, "2026-03-12" to 9999)
        val learned = goal(steps = past, days = logged)
        // Five samples give a personalized limit of 3900.
        assertEquals(3900, learned.limit); assertEquals(5, learned.sampleCount); assertTrue(learned.personalized)
        // Yesterday at 5070 still gives 3900, but 5100 drops the limit to 3100.
        assertEquals(3900, goal(steps = past + ("2026-03-21" to 5070), days = logged).limit)
        assertEquals(3100, goal(steps = past + ("2026-03-21" to 5100), days = logged).limit)
    }

    @Test
    fun weeklyReportComparesRoundedStepAveragesWithLastWeek() {
        val today = StreakRewards.todayKey()
        fun body(goal: Int, lastWeek: Int): List<String> {
            // Days 1 to 6 back plus today's 8100 make this week 8100 a day; days 7 to 13 back form
            // last week at [lastWeek].
            val history = (1..13).associate { DayKeys.shift(-it, today) to (if (it < 7) 8100 else lastWeek) }
            val state = initialAppState().copy(user = UserProfile(stepGoal = goal), todaySteps = 8100, stepHistory = history)
            // Reads the lines of the card titled Body; no extra items are passed to buildReport.
            return WeeklyReportBuilder.buildReport(state, emptyList<Any>()).cards.map { it as ContentCard }.first { it.title == "Body" }.lines
        }
        // 8100 against 7600 reads up 500, and a goal of 8100 is met on all 7 days.
        assertEquals(listOf("Steps: about 8,100 a day, up 500 on last week.", "Goal reached on 7 of 7 days."), body(8100, 7600))
        // A gap of 499 (8100 against 7601) reads about the same, and a goal of 8101 misses every
        // day by one step.
        assertEquals(listOf("Steps: about 8,100 a day, about the same as last week.", "Goal reached on 0 of 7 days."), body(8101, 7601))
        assertEquals("Steps: about 8,100 a day, down 500 on last week.", body(8000, 8600)[0])
    }

    @Test
    fun walkCadenceUsesTheLast30SecondsOfStepCounts() {
        // A tracker with no plan or body metrics, enough for cadence.
        val t = StepTracker(WalkEnvironment.INDOOR, null, null, 0L, 0L, false)
        // With no samples there is no cadence.
        assertNull(t.estimateCadence(0L))
        // Replaces the samples with (time in ms, step count) pairs and sets lastSampleTime to the
        // last time.
        fun samples(vararg s: Pair<Long, Long>) { t.distanceSamples.clear(); s.forEach { t.distanceSamples.addLast(it) }; t.lastSampleTime = s.last().first }
        samples(0L to 100L, 20_000L to 140L)
        // 40 steps in 20 s is 120 a minute; this still holds 12 s after the last sample, and 1 ms
        // later the cadence reads 0.
        assertEquals(120, t.estimateCadence(20_000L)); assertEquals(120, t.estimateCadence(32_000L)); assertEquals(0, t.estimateCadence(32_001L))
        // Only the last 30 s count: 10 s to 40 s holds 40 steps, which is 80 a minute, and the
        // sample at 0 is left out.
        samples(0L to 0L, 10_000L to 100L, 40_000L to 140L)
        assertEquals(80, t.estimateCadence(40_000L))
        samples(0L to 0L, 7_999L to 20L)
        // A span of 7,999 ms gives null, while 8,000 ms with 20 steps gives 150 a minute.
        assertNull(t.estimateCadence(7_999L))
        samples(0L to 0L, 8_000L to 20L)
        assertEquals(150, t.estimateCadence(8_000L))
    }

    @Test
    fun walkPaceTrendWeighsLongOutdoorRouteWalksByActiveTime() {
        // A WalkRecord that varies only active seconds, still seconds, speed, venue and the route
        // flag.
        fun walk(active: Int, still: Int, kmh: Double, venue: WalkEnvironment = WalkEnvironment.OUTDOOR, route: Boolean = true) =
            WalkRecord("w", 0L, 0L, venue, "", active, still, 0, 0, emptyList<Int>(), kmh, null, null, null, 0, route, "", 0, 0, false, 0, 0)
        // a: 900 active seconds at 5 km/h; b: 1800 active with 600 still, at 6 km/h.
        val a = walk(900, 0, 5.0); val b = walk(1800, 600, 6.0)
        // Each of these is left out for one reason: indoor, no route, 600 active with 1 still, or
        // speed 0.
        val others = listOf(walk(3000, 0, 10.0, WalkEnvironment.INDOOR), walk(3000, 0, 10.0, route = false), walk(600, 1, 10.0), walk(3000, 0, 0.0))
        // b weighs 1800 − 600 = 1200 s, so (900×5 + 1200×6) / (900 + 1200) = 11700 / 2100.
        assertEquals(11700.0 / 2100, WalkReports.averageSpeedOfLongWalks(ArrayList(listOf(a, b) + others))!!, 1e-9)
        // a on its own gives null, so one qualifying walk is not enough.
        assertNull(WalkReports.averageSpeedOfLongWalks(ArrayList(listOf(a) + others)))
        assertEquals("Sunday", WalkReports.dayOfWeekName("2026-03-22"))
        assertEquals("Thursday", WalkReports.dayOfWeekName("2024-02-29"))
        // A date that cannot be parsed gives an empty name instead of an error.
        assertEquals("", WalkReports.dayOfWeekName("2026-x-01"))
    }

    @Test
    fun fasterWeekInsightGivesThePercentAndBothSpeeds() {
        // Places each walk at noon local time, so it stays on [day] in the system zone.
        fun walk(day: String, kmh: Double) = WalkRecord("w", java.time.LocalDate.parse(day).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
            0L, WalkEnvironment.OUTDOOR, "", 900, 0, 0, 0, emptyList<Int>(), kmh, null, null, null, 0, true, "", 0, 0, false, 0, 0)
        // Two walks at 5.5 in the week of 03-09 and two at 5.0 in the week before.
        val walks = listOf(walk("2026-03-09", 5.5), walk("2026-03-10", 5.5), walk("2026-03-02", 5.0), walk("2026-03-03", 5.0))
        val faster = WalkReports.buildInsights(walks, emptyMap(), 8000, "2026-03-10", DistanceUnit.KILOMETERS).first { it.title == "You're getting faster" }
        // (5.5 − 5.0) / 5.0 is the 10% shown, with one decimal on each speed.
        assertEquals("Your walking pace is up 10% (5.5 km/h against 5.0).", faster.body)
    }

    @Test
    fun coachingNoteGivesEachPaceZonesMinutesAndSeconds() {
        // Seconds per pace zone (0, 125, 29, 600, 0): 125 reads 2 min 5 s, 600 reads 10 min 0 s,
        // and the 29 s between them is not listed.
        val w = WalkRecord("w", 0L, 0L, WalkEnvironment.OUTDOOR, "", 900, 0, 0, 0, listOf(0, 125, 29, 600, 0), 5.0, null, null, null, 0, true, "", 0, 0, false, 0, 0)
        assertTrue(WalkReports.buildCoachingNote(w, DistanceUnit.KILOMETERS).contains("Time by pace: Easy 2 min 5 s, Brisk 10 min 0 s. "))
    }

    @Test
    fun leagueWeekStartsOnMondayAndScoresCountServiceActsThreeTimes() {
        // lastMondayDate is a Monday at most 6 days before today.
        val monday = AppConstants.lastMondayDate()
        assertEquals("Monday", WalkReports.dayOfWeekName(monday))
        assertTrue(StreakRewards.daysBetween(monday, StreakRewards.todayKey()) in 0..6)
        // 2 service acts count three times: 2×3 + 4 + 1 + 0 = 11.
        assertEquals(11, FaithLeagueWeeklyStatDoc(serviceActs = 2, prayerCount = 4, devotionalCount = 1, verseCount = 0).totalScore)
        // Tier 0 takes tier 1's name, and with the flag true tier 9 takes tier 6's name.
        assertEquals(AppConstants.getTierName(1, false), AppConstants.getTierName(0, false))
        assertEquals(AppConstants.getTierName(6, true), AppConstants.getTierName(9, true))
    }

    @Test
    fun aStakeResultFillsTheChallengesStakeAndKeepsItsProgress() {
        // The challenge has 4 days hit, a last credited date of 2026-03-04 and status 1.
        val c = Challenge("c1", ColorChoice.STEP_GOAL, 30, 500L, 10, "2026-03-01", 4, "2026-03-04", 1, null, null, null, 0L)
        // Applies a reducer built from a successful stake result and 700 to the challenge.
        val s = ScreenReducer(OkStakeResult(StakeDetails("st1", "held", "https://pay.example")), 700L, 0).invoke(c) as Challenge
        // The stake id, its status and the 700 cents come from the reducer, while days hit, the
        // last credited date and the status stay as they were.
        assertEquals(listOf("st1", "held", 700L, 4, "2026-03-04", 1), listOf(s.stakeId, s.stakeStatus, s.realStakeCents, s.daysHit, s.lastCreditedDate, s.status))
    }

    @Test
    fun usageTrailDropsRepeatsWithinTwoSecondsAndKeepsTheLast300() {
        // A shared singleton, so it is emptied before and after to keep other tests apart.
        val events = FeatureUsageTracker.events
        events.clear()
        FeatureUsageTracker.recordEvent(1_000L, "home")
        FeatureUsageTracker.recordEvent(2_500L, "home")
        FeatureUsageTracker.recordEvent(3_000L, "home")
        FeatureUsageTracker.recordEvent(3_500L, "walk")
        // The home event at 2,500 is dropped, 1.5 s after the first; the one at 3,000 is kept, 2 s
        // after the last kept entry, not 0.5 s after the dropped one; walk is a different key.
        assertEquals(listOf("home" to 1_000L, "home" to 3_000L, "walk" to 3_500L), events.toList())
        events.clear()
        // 301 distinct events 10 s apart: the oldest, k0, is dropped and 300 remain, starting at
        // k1.
        for (i in 0..300) FeatureUsageTracker.recordEvent(i * 10_000L, "k$i")
        assertEquals(300, events.size); assertEquals("k1", events.first().first)
        events.clear()
    }
}
