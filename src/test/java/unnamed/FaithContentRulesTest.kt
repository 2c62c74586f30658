/*
 * Checks the rule functions behind workout programs, habit circles, breath and bedtime session
 * scripts, search, the Bible chapter walk, seasonal walks, the devotional streak and the offline
 * library index. Most tests call catalog objects with fixed date strings and compare exact
 * outputs, so the results do not depend on the clock. The search test instead renders SearchScreen
 * in a ComponentActivity and drives it through type, idle and texts. The library test changes
 * LanguageManager.currentLanguage and restores English in a finally block so that later tests are
 * unaffected.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.alvalio.app.data.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules of workout programs, habit circles, audio sessions, search, the Bible walk, season walks and the devotional day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaithContentRulesTest {
    /**
     * The !! makes an unknown program id fail the test at once.
     */
    private fun program(id: String) = WorkoutCatalog.findProgram(id)!!
    /**
     * Rest entries are prefixed with rest>, so a single list comparison checks the order of work
     * and rest together.
     */
    private fun shape(day: List<ProgramDay>) = day.map { if (it.isRest) "rest>${it.key}" else it.key }
    private fun check(uid: String, date: String) = HabitCheckinDoc(uid = uid, date = date)

    @Test
    fun programDaysRestEachSeventhDayAndTakeTheirWeeksCircuit() {
        val walkPray = program("walk_pray_21")
        // Day 14 builds only a 1200 s walk and a 120 s stretch, with no circuit.
        assertEquals(listOf("WALK" to 1200, "STRETCH" to 120),
            WorkoutCatalog.buildSessions(walkPray, 14, PlanIntensity.NORMAL).map { it.key to it.seconds })
        // Day 8 opens week 1: its list, 35 s of work, 18 s of rest, two rounds, no rest after the very last move.
        val day8 = WorkoutCatalog.buildSessions(walkPray, 8, PlanIntensity.NORMAL)
        val circuit = listOf("SQUAT", "JUMP_JACK", "LUNGE_LEFT", "LUNGE_RIGHT", "PLANK")
        // Each rest carries the key of the move that follows it. After PLANK it wraps to SQUAT,
        // since (4 + 1) % 5 = 0, so round1 has ten entries ending in rest>SQUAT.
        val round1 = circuit.flatMap { listOf(it, "rest>" + circuit[(circuit.indexOf(it) + 1) % circuit.size]) }
        assertEquals(listOf("MARCH", "STRETCH") + round1 + round1.dropLast(1) + listOf("WALK", "STRETCH"), shape(day8))
        // Indexes 2 and 3 are the first circuit move and its rest, because MARCH and STRETCH fill
        // positions 0 and 1.
        assertEquals(listOf(35, 18, 1, 2), listOf(day8[2].seconds, day8[3].seconds, day8[2].round, day8[2].rounds))
        // Work rises inside the week: day 11 is the fourth day of week 1.
        assertEquals(40, WorkoutCatalog.buildSessions(walkPray, 11, PlanIntensity.NORMAL)[2].seconds)
        // From week 2 (day 15 on) a circuit runs three rounds.
        assertEquals(3, WorkoutCatalog.buildSessions(walkPray, 15, PlanIntensity.NORMAL)[2].rounds)
    }

    @Test
    fun lighterSessionsSwapHardMovesAndEaseTimeRestAndRounds() {
        val lighter = WorkoutCatalog.buildSessions(program("walk_pray_21"), 8, PlanIntensity.LIGHTER)
        // In round 1 under LIGHTER, MARCH takes JUMP_JACK's place and the other four moves stay.
        assertEquals(listOf("SQUAT", "MARCH", "LUNGE_LEFT", "LUNGE_RIGHT", "PLANK"),
            lighter.filter { it.round == 1 && !it.isRest }.map { it.key })
        // Against the normal day 8 values of 35, 18 and 2, LIGHTER gives 25 s of work, 28 s of
        // rest and a single round.
        assertEquals(listOf(25, 28, 1), listOf(lighter[2].seconds, lighter[3].seconds, lighter[2].rounds))
        // Day 7 under LIGHTER opens with a 900 s session.
        assertEquals(900, WorkoutCatalog.buildSessions(program("walk_pray_21"), 7, PlanIntensity.LIGHTER)[0].seconds)
        // STRONGER already gives 35 s of work on day 1.
        assertEquals(35, WorkoutCatalog.buildSessions(program("walk_pray_21"), 1, PlanIntensity.STRONGER)[2].seconds)
        // The postpartum program keeps 30 s rests and two rounds, and its work time rises by week only.
        val gentle = WorkoutCatalog.buildSessions(program("gentle_return_14"), 13, PlanIntensity.NORMAL)
        assertEquals(listOf(35, 30, 2), listOf(gentle[2].seconds, gentle[3].seconds, gentle[2].rounds))
        // first fails if no round-1 work entry keyed STRETCH exists. The one found runs 45 s in
        // the postpartum program.
        val stretch = WorkoutCatalog.buildSessions(program("gentle_return_14"), 1, PlanIntensity.NORMAL).first { it.round == 1 && !it.isRest && it.key == "STRETCH" }
        assertEquals(45, stretch.seconds)
    }

    @Test
    fun programProgressCountsItsOwnDayKeysAndResumesAtTheFirstGap() {
        val p = program("walk_pray_21")
        assertNull(WorkoutCatalog.findProgram("nope"))
        val done = setOf("walk_pray_21:1", "walk_pray_21:2", "walk_pray_21:4", "walk_pray_21:22", "strong_in_lord_28:3", "walk_pray_21:x")
        // Only this program's keys with a day from 1 to 21 count. Day 22, another program's key
        // and the non-numeric x are all ignored, leaving days 1, 2 and 4.
        assertEquals(3, WorkoutCatalog.countDone(p, done))
        // Day 3 is the first missing day, so resuming goes there even though day 4 is done.
        assertEquals(3, WorkoutCatalog.nextUndoneDay(p, done))
        // With all 21 days done, the next day is 22, one past the last.
        assertEquals(22, WorkoutCatalog.nextUndoneDay(p, (1..21).map { "walk_pray_21:$it" }.toSet()))
        assertTrue(p.isRestDay(21))
        assertFalse(p.isRestDay(20))
    }

    @Test
    fun circleStreaksNeedAQuorumOfDistinctMembersAndSkipAnOpenToday() {
        // requiredDays maps member counts to a daily quorum: 1→1, 2→2, 3→2, 14→9 and 21→13.
        assertEquals(listOf(1, 2, 2, 9, 13), listOf(1, 2, 3, 14, 21).map { HabitCatalog.requiredDays(it) })
        val today = "2026-03-10"
        // Three members need two a day; a repeat by one member counts once.
        val entries = listOf(check("a", "2026-03-10"), check("a", "2026-03-09"), check("b", "2026-03-09"),
            check("a", "2026-03-08"), check("a", "2026-03-08"), check("c", "2026-03-08"), check("b", "2026-03-07"),
            check("a", "2026-03-05"), check("b", "2026-03-05"), check("a", "2026-03-04"), check("c", "2026-03-04"),
            check("b", "2026-03-03"), check("c", "2026-03-03"))
        // Today, 03-10, has only a's check, below the quorum of 2, so it is skipped rather than
        // ending the run. 03-09 (a, b) and 03-08 (a, c, with a's repeat counted once) make 2.
        // 03-07 has only b, so the run stops there.
        assertEquals(2, HabitCatalog.currentStreak(3, today, entries))
        // With c's check, today meets the quorum and joins the run, making 3.
        assertEquals(3, HabitCatalog.currentStreak(3, today, entries + check("c", today)))
        // From 03-12, the day before it, 03-11, has no check-ins at all, so the run is 0.
        assertEquals(0, HabitCatalog.currentStreak(3, "2026-03-12", entries))
        // 03-05 (a, b), 03-04 (a, c) and 03-03 (b, c) form three quorum days in a row, which beats
        // the two-day run ending 03-09.
        assertEquals(3, HabitCatalog.longestStreak(3, entries))
        // One member alone never reaches the quorum of 2 in a circle of three, so the longest run
        // is 0.
        assertEquals(0, HabitCatalog.longestStreak(3, listOf(check("a", today))))
    }

    @Test
    fun circleCompletionIsDistinctCheckInsInTheRangeOverDaysTimesGoal() {
        // Both ends are counted, so a single day is 1 and 02-27 to 03-01 is 3. A reversed range or
        // an empty date gives null.
        assertEquals(listOf(1, 3, null, null), listOf(HabitCatalog.daysBetween("2026-03-01", "2026-03-01"),
            HabitCatalog.daysBetween("2026-02-27", "2026-03-01"), HabitCatalog.daysBetween("2026-03-02", "2026-03-01"),
            HabitCatalog.daysBetween("", "2026-03-01")))
        val entries = listOf(check("a", "2026-03-01"), check("a", "2026-03-01"), check("b", "2026-03-02"),
            check("a", "2026-03-03"), check("a", "2026-02-28"), check("b", "2026-03-04"))
        // Inside 03-01 to 03-03 the distinct check-ins are a on 03-01 (its repeat dropped), b on
        // 03-02 and a on 03-03. The 02-28 and 03-04 checks fall outside, so the rate is 3 over 3
        // days × goal 2, which is 0.5.
        assertEquals(3.0 / 6, HabitCatalog.completionRate(entries, 2, "2026-03-01", "2026-03-03"), 1e-9)
        assertEquals(1.0, HabitCatalog.completionRate(entries, 1, "2026-03-01", "2026-03-01"), 1e-9)
        // A goal of 0 yields 0.0.
        assertEquals(0.0, HabitCatalog.completionRate(entries, 0, "2026-03-01", "2026-03-03"), 1e-9)
        // A partner's run ends today or yesterday.
        val partner = listOf(check("p", "2026-03-09"), check("p", "2026-03-08"), check("q", "2026-03-10"), check("p", "2026-03-06"))
        // p has no check on 03-10, so counting starts from 03-09 and covers 03-08 as well, giving
        // 2. The gap on 03-07 cuts off 03-06.
        assertEquals(2, HabitCatalog.countConsecutiveDays("p", "2026-03-10", partner))
        // From 03-11, yesterday (03-10) has no check by p, so the run is 0.
        assertEquals(0, HabitCatalog.countConsecutiveDays("p", "2026-03-11", partner))
        assertEquals(1, HabitCatalog.countConsecutiveDays("q", "2026-03-10", partner))
    }

    @Test
    fun habitAutoChecksReadTheirOwnPartOfTheDay() {
        val day = "2026-03-10"
        val base = initialAppState().copy(user = UserProfile(stepGoal = 6000), todaySteps = 4500,
            prayerDone = listOf(false, true), coachLog = listOf(WorkoutLog("2026-03-09", "w", WorkoutKind.WALK, 20, 0L)))
        // MANUAL has no automatic answer, so isCompleted returns null.
        assertNull(HabitCatalog.isCompleted(HowStep.MANUAL, base, day))
        // 4500 of 6000 steps is 75%.
        assertEquals(75, HabitCatalog.progressPercent(HowStep.STEP_GOAL, base, day))
        assertEquals(false, HabitCatalog.isCompleted(HowStep.STEP_GOAL, base, day))
        // One true entry in prayerDone is enough here for PRAYER to count as done.
        assertEquals(true, HabitCatalog.isCompleted(HowStep.PRAYER, base, day))
        assertEquals(false, HabitCatalog.isCompleted(HowStep.WORKOUT, base, day))
        // WORKOUT reads the coachLog entry dated the given day, so the 03-09 walk completes 03-09
        // but not 03-10.
        assertEquals(true, HabitCatalog.isCompleted(HowStep.WORKOUT, base, "2026-03-09"))
        // Prayer and movement: 50 for the prayer, partial steps capped under the full 50.
        assertEquals(false, HabitCatalog.isCompleted(HowStep.PRAY_AND_MOVE, base.copy(todaySteps = 1999), day))
        // The prayer gives 50, and 1999 steps add 49, which stays below the full 50 that 2000
        // steps earn. The total is 99 and the habit is not complete.
        assertEquals(99, HabitCatalog.progressPercent(HowStep.PRAY_AND_MOVE, base.copy(todaySteps = 1999), day))
        assertEquals(100, HabitCatalog.progressPercent(HowStep.PRAY_AND_MOVE, base.copy(todaySteps = 2000), day))
        // With no prayer, 1000 steps give 25, which is half of the steps' 50.
        assertEquals(25, HabitCatalog.progressPercent(HowStep.PRAY_AND_MOVE, base.copy(todaySteps = 1000, prayerDone = listOf(false)), day))
        assertEquals(0, HabitCatalog.progressPercent(HowStep.SCRIPTURE, base, day))
        // SCRIPTURE goes from 0 to 100 once bibleReadToday is set.
        assertEquals(100, HabitCatalog.progressPercent(HowStep.SCRIPTURE, base.copy(bibleReadToday = true), day))
    }

    @Test
    fun breathIdsBuildTheirSessionBackWithinOneToThirtyMinutes() {
        val calm = SessionCatalog6.findSession("breath_box_5")!!
        assertEquals("breath_box_5", calm.id)
        // The id breath_box_5 rebuilds a BOX session whose script holds this marker and a verse
        // line.
        assertTrue(calm.script.contains("[BREATHE BOX 18]"))
        assertTrue(calm.script.contains("Be still, and know that I am God."))
        val plain = SessionCatalog6.findSession("wbreath_calm_1")!!
        assertEquals(BreathPattern.CALM, plain.breath)
        assertTrue(plain.script.contains("[BREATHE CALM 6]"))
        // The wbreath form builds a CALM session with no verse.
        assertFalse(plain.script.contains("Be still"))
        assertTrue(SessionCatalog6.findSession("breath_sleep_30")!!.script.contains("[BREATHE SLEEP 40]"))
        // Minutes 0 and 31 and an unknown pattern name all give null, so ids resolve only from 1
        // to 30 minutes.
        assertNull(SessionCatalog6.findSession("breath_box_0"))
        assertNull(SessionCatalog6.findSession("breath_box_31"))
        assertNull(SessionCatalog6.findSession("breath_nope_5"))
        // buildBreathSession itself accepts 0 minutes and produces a count of 3.
        assertTrue(SessionCatalog6.buildBreathSession(BreathPattern.BOX, 0, true).script.contains("[BREATHE BOX 3]"))
    }

    @Test
    fun mindItemOpenActionGoesToItsSanctuarySession() {
        var route: String? = null
        val item = MindItem("men", 0, "", true, emptyList(), Session("s", "", "", Goal.MORNING, "", Narrator.DEFAULT, SceneTheme.DAWN))
        // The action routes to sanctuary/ followed by the item's session id.
        ActionLambda3(null, initialAppState(), item, { to: String -> route = to }).invoke()
        assertEquals("sanctuary/s", route)
    }

    @Test
    fun sessionScriptsSpeakPlainTextAndSleepPausesShrinkToOneToFourSeconds() {
        // Trims the text, turns the all-caps LORD and GOD into Lord and God, makes the spaced dash
        // a comma, the ellipsis three dots, 1 / 2 into "1 of 2", the degree sign into "degrees"
        // and the middle dot into a comma.
        assertEquals("The Lord, our God... take 1 of 2 cup at 40 degrees, then rest",
            SessionCatalog6.toSpeakableText("  The LORD \u2014 our GOD\u2026 take 1 / 2 cup at 40 \u00b0 \u00b7 then rest "))
        val out = ArrayList<Any>()
        val sb = StringBuilder("  a\n\n  b ")
        SessionCatalog6.flushSegment(sb, out)
        sb.append(" \n ")
        SessionCatalog6.flushSegment(sb, out)
        // The first flush collapses spaces and newlines into single spaces and adds "a b". The
        // second, on whitespace only, adds nothing.
        assertEquals(listOf("a b"), out.map { (it as ScriptSegment.TextSegment).text })
        // The builder is emptied even when nothing was added.
        assertEquals(0, sb.length)
        // Pauses of 1, 8 and 25 s become 1, 3 and 4. Markers not in the exact [PAUSE n SECONDS]
        // form, such as SECOND or BREATHE, are left untouched.
        assertEquals("[PAUSE 1 SECONDS] a [PAUSE 3 SECONDS] b [PAUSE 4 SECONDS]x [BREATHE SLEEP 3] [PAUSE 5 SECOND]",
            BedtimeStories2.scalePauses("[PAUSE 1 SECONDS] a [PAUSE 8 SECONDS] b [PAUSE 25 SECONDS]x [BREATHE SLEEP 3] [PAUSE 5 SECOND]"))
        val pauses = Regex("\\[PAUSE (\\d+) SECONDS]").findAll((BedtimeStories2.STORIES[0] as Session).script).map { it.groupValues[1].toInt() }.toList()
        // After scaling, the first bedtime story's pauses take only the values 2, 3 and 4.
        assertEquals(listOf(2, 3, 4), pauses.distinct().sorted())
    }

    @Test
    fun searchWantsEveryWordToStartAWordAndListsTitleMatchesFirst() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SearchScreen(initialAppState(), {}, {}) }
        idle()
        val root = activity.window.decorView
        // Filtering by tile titles keeps the comparisons to result tiles and ignores other text on
        // the screen.
        val titles = FeatureCatalog2.listTiles(true, true).map { (it as MenuItem2).title }.toSet()
        fun search(query: String): List<String> {
            // Typing an empty string first clears the field, so each query replaces the last
            // instead of adding to it. The true result confirms a text field was found.
            assertTrue(type(root, null, ""))
            idle()
            assertTrue(type(root, null, query))
            idle()
            return texts(root)
        }
        // Two tiles that share a route show side by side.
        assertEquals(listOf("Read the Bible", "Listen to the Bible"), search("read the bible").filter { it in titles }.take(2))
        // A title whose words the query starts comes before one matched by its subtitle.
        assertEquals("Read the Bible", search("bib re").first { it in titles })
        assertEquals(listOf("Bible Journeys", "Bible highlights"), search("bible").filter { it in titles }.take(2))
        // "ible" starts no word, so the screen shows its nothing-found message for that query.
        assertTrue(search("ible").any { it.startsWith("Nothing called \"ible\"") })
    }

    @Test
    fun bibleWalkCountsChaptersFromGenesisAndClampsTheEnds() {
        assertEquals(1189, BibleBooks.TOTAL_CHAPTERS)
        // Counts chapters from Genesis 1 as 1. first is cast to BibleBook to read its name.
        fun at(i: Int) = BibleBooks.bookForChapter(i).let { (it.first as BibleBook).name to it.second }
        assertEquals("Genesis" to 1, at(1))
        // Counts below 1 clamp to Genesis 1, and counts past the total clamp to Revelation 22.
        assertEquals("Genesis" to 1, at(-4))
        assertEquals("Genesis" to 50, at(50))
        assertEquals("Exodus" to 1, at(51))
        // Chapter 930 is Matthew 1, the first chapter after the 929 before it.
        assertEquals("Matthew" to 1, at(930))
        assertEquals("Revelation" to 22, at(5000))
        assertEquals("Psalm 23", BibleBooks.chapterTitle(501))
        assertEquals("Revelation 1", BibleBooks.chapterTitle(1168))
    }

    @Test
    fun bibleWalkProgressCountsStepsFromTheLaterStartAndTodaysBestCount() {
        val steps = mapOf("2026-02-28" to 5000, "2026-03-02" to 9999, "2026-03-03" to 1312, "2026-03-05" to -5, "2026-03-06" to 100)
        val p = BibleBooks.computeProgress("2026-03-01", "2026-03-03", 0L, 4, steps, 200, "2026-03-06")
        assertTrue(p.started)
        // The reset, 03-03, is later than the start, so only 03-03 onward counts. That is 1312,
        // nothing for the negative 03-05 entry, and 200 for today rather than the stored 100: 1512
        // steps at 0.000762 km each.
        assertEquals(1512 * 0.000762, p.progress, 1e-9)
        // read comes back as 1 although 4 was passed, matching the unlocked count.
        assertEquals(listOf(1, 1, 1112), listOf(p.unlocked, p.read, p.stepsToNext))
        // A reset before the start is ignored, and the banked steps count too.
        val banked = BibleBooks.computeProgress("2026-03-03", "2026-03-01", 2000L, 0, steps, 0, "2026-03-06")
        // 2000 banked steps plus 1312 and today's 100 make 3412, enough to unlock a second
        // chapter.
        assertEquals(2, banked.unlocked)
        // A start after today leaves the walk unstarted, and so does an empty start, even with
        // banked steps.
        assertFalse(BibleBooks.computeProgress("2026-03-07", "", 0L, 0, steps, 0, "2026-03-06").started)
        assertFalse(BibleBooks.computeProgress("", "", 9000L, 0, steps, 0, "2026-03-06").started)
        // With steps far beyond the whole walk there is no next chapter left, so stepsToNext is 0.
        assertEquals(0, BibleBooks.computeProgress("2026-01-01", "", 2_000_000L, 0, steps, 0, "2026-03-06").stepsToNext)
    }

    @Test
    fun seasonWalkShowsTheOneUnderWayThenTheNextToStartThenTheLastFinished() {
        fun pick(day: String) = WalkCatalog.pickWalk(day)?.id
        assertNull(WalkCatalog.findWalk("nope"))
        assertEquals("newyear_2027", pick("2027-01-05"))
        // Stress week is 2 days off and Lent 18: the nearer start wins.
        assertEquals("stress_week_2027", pick("2027-01-23"))
        assertEquals("stress_week_2027", pick("2027-01-31"))
        // From 02-01, Lent is the walk shown.
        assertEquals("lent_2027", pick("2027-02-01"))
        assertEquals("easter_2027", pick("2027-03-28"))
        // Easter's 7 days are over but its 13 days after still show it.
        assertEquals("easter_2027", pick("2027-04-16"))
        // On 04-17 no walk is picked, and pick returns null.
        assertNull(pick("2027-04-17"))
    }

    @Test
    fun seasonWalkProgressSumsItsDaysAndPlacesTheWalkerBetweenStops() {
        val walk = WalkCatalog.findWalk("newyear_2027")!!
        val steps = mapOf("2026-12-31" to 50_000, "2027-01-01" to 10_000, "2027-01-02" to -3, "2027-01-03" to 4_000)
        // Days before 2027-01-01 and the negative 01-02 entry add nothing. Today counts the 5000
        // passed in rather than the stored 4000, so the total is 10 000 + 5000 = 15 000 steps.
        val p = WalkCatalog.computeProgress(walk, steps, 5_000, "2027-01-03")
        assertEquals(3, p.dayNumber)
        assertEquals(15_000 * 0.000762, p.km, 1e-9)
        assertEquals(5_000 * 0.000762, p.todayKm, 1e-9)
        // The planned distance is 150 km spread over 21 days, taken for 3 days.
        assertEquals(150.0 / 21 * 3, p.plannedKm, 1e-9)
        assertEquals(listOf("Kadesh-barnea", "Mount Hor"), listOf(p.near.name, p.next?.name))
        val before = WalkCatalog.computeProgress(walk, steps, 5_000, "2026-12-31")
        // Before the first day, nothing counts, not even the steps stored for that date.
        assertEquals(listOf(0.0, 0.0, 0.0), listOf(before.km, before.todayKm, before.plannedKm))
        // Past the end the days still count but today does not, and the walker stops at the last stop.
        val done = WalkCatalog.computeProgress(walk, mapOf("2027-01-21" to 200_000, "2027-01-22" to 9_000), 0, "2027-01-25")
        // Only 01-21's 200 000 steps count. The 01-22 steps fall after the last day, and today's 0
        // adds nothing.
        assertEquals(200_000 * 0.000762, done.km, 1e-9)
        assertEquals(0.0, done.todayKm, 1e-9)
        assertEquals(150.0, done.plannedKm, 1e-9)
        assertEquals("the Promised Land", done.near.name)
        assertNull(done.next)
        // Day 21 gets one emoji, while days 1 and 26 share another.
        assertEquals(listOf("\uD83C\uDF05", "\u2b50", "\u2b50"), listOf(21, 1, 26).map { WalkCatalog.stepEmoji(walk, it) })
    }

    @Test
    fun devotionalDayAdvancesAndPaysOncePerDate() {
        val p = mutablePreferencesOf()
        DevotionalStreakUpdate("2026-03-10", null).invoke(p, null)
        // The second call on the same date neither advances the day nor pays again, so the day
        // stays 2 and the points stay 20.
        DevotionalStreakUpdate("2026-03-10", null).invoke(p, null)
        assertEquals(listOf<Any?>("2026-03-10", 2, 20), listOf(p[PrefKeys.DEVOTIONAL_DATE], p[PrefKeys.DEVOTIONAL_DAY], p[PrefKeys.REWARD_POINTS]))
        // A new date advances the day by one and adds another 20 points.
        DevotionalStreakUpdate("2026-03-11", null).invoke(p, null)
        assertEquals(listOf<Any?>("2026-03-11", 3, 40), listOf(p[PrefKeys.DEVOTIONAL_DATE], p[PrefKeys.DEVOTIONAL_DAY], p[PrefKeys.REWARD_POINTS]))
    }

    @Test
    fun aLibraryIndexWrittenForASpanishReaderLoadsBackOffline() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val hymn = LibraryItem("sublime", "hymn_es", "Sublime gracia", "John Newton", "hymn", false, "https://media.example/sublime.mp3", "audio/mpeg", 1L, "", "")
        LanguageManager.currentLanguage = "es"
        try {
            // invokeSuspend is called directly with Unit, which runs the writer's body once on the
            // test thread before the cached index is read back by the same id.
            LibraryIndexWriter(context, "hymn_es", listOf(hymn), null).invokeSuspend(Unit)
            assertEquals(listOf("Sublime gracia"), LibraryRepository.loadCachedIndex(context, "hymn_es").map { it.title })
        } finally {
            LanguageManager.currentLanguage = "en"
        }
    }
}
