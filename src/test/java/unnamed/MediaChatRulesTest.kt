/*
 * Checks app rules directly on their functions: walk time and pace formatting, walk plans and
 * coaching cues, route geometry, stride estimates, session length labels, mode mapping, the sleep
 * timer and the chat quota. The first class runs as plain JUnit with no Android runtime.
 * Preference-writing actions are invoked straight on a mutablePreferencesOf object, and their
 * results are read back from that same object without any DataStore. The phone sleep readings need
 * SharedPreferences, so they get a second class under Robolectric with a plain Application.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.alvalio.app.data.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules of walk sessions (plans, coaching, formats, tracks), audio sessions, the sleep timer and the chat quota. */
class MediaChatRulesTest {
    @Test
    fun walkTimesRoundAndPaceShowsMinutesPerUnitOrDashes() {
        // 3725 s is 1 h 2 min 5 s, shown with an hour field; 125 s, under an hour, drops the hour
        // and pads the minutes to two digits; a negative count shows as zero.
        assertEquals("1:02:05", RecordParser.formatDuration(3725))
        assertEquals("02:05", RecordParser.formatDuration(125))
        assertEquals("00:00", RecordParser.formatDuration(-5))
        // Rounds to the nearest minute, half up: 89 s is 1.48 min, so 1; 90 s is 1.5, so 2; 3599 s
        // rounds to 60 min, shown as 1h 00m; 5430 s is 90.5 min, so 91, shown as 1h 31m.
        assertEquals("1 min", RecordParser.formatLongDuration(89))
        assertEquals("2 min", RecordParser.formatLongDuration(90))
        assertEquals("1h 00m", RecordParser.formatLongDuration(3599))
        assertEquals("1h 31m", RecordParser.formatLongDuration(5430))
        // The input is a speed in metres per second: 1.0 m/s takes 1000 s per km, 16:40, and
        // 1609.34 s per mile, 26:49.
        assertEquals("16:40", RecordParser.formatPace(1.0, DistanceUnit.KILOMETERS))
        assertEquals("26:49", RecordParser.formatPace(1.0, DistanceUnit.MILES))
        // 60 / 35.9856 is about 1.6673 m/s, which gives 599.76 s per km; that shows as 10:00, so
        // the seconds are rounded, not cut.
        assertEquals("10:00", RecordParser.formatPace(60.0 / (9.996 * 3.6), DistanceUnit.KILOMETERS))
        // 0.79 m/s would be 21:06 per km but shows dashes, so a speed at or below 0.79 counts as
        // no pace; NaN and null do too.
        assertEquals("--:--", RecordParser.formatPace(0.79, DistanceUnit.KILOMETERS))
        assertEquals("--:--", RecordParser.formatPace(Double.NaN, DistanceUnit.KILOMETERS))
        assertEquals("--:--", RecordParser.formatPace(null, DistanceUnit.KILOMETERS))
    }

    @Test
    fun plansAreFoundByIdAndIntervalPlansAddUpToTheirNamedLength() {
        // An id that is null or unknown falls back to FREE_WALK, the same instance that heads
        // ALL_PLANS.
        assertSame(RecordParser.FREE_WALK, RecordParser.findPlan(null))
        assertSame(RecordParser.FREE_WALK, RecordParser.findPlan("nope"))
        assertSame(RecordParser.FREE_WALK, RecordParser.ALL_PLANS[0])
        // Counts a plan's phases by their kind and target pace, for example 4 brisk main phases in
        // intervals_30.
        fun kinds(id: String) = RecordParser.findPlan(id).phases.groupingBy { it.kind to it.target }.eachCount()
        // Each plan's phases add up to the minutes in its id: 1200 s is 20 min, 1800 s is 30, 1500
        // s is 25.
        assertEquals(1200, RecordParser.findPlan("easy_20").phases.sumOf { it.seconds })
        assertEquals(1800, RecordParser.findPlan("intervals_30").phases.sumOf { it.seconds })
        assertEquals(4, kinds("intervals_30")[WalkPhase2.MAIN to PaceZone.BRISK])
        assertEquals(4, kinds("intervals_30")[WalkPhase2.RECOVER to PaceZone.EASY])
        assertEquals(1500, RecordParser.findPlan("power_25").phases.sumOf { it.seconds })
        assertEquals(5, kinds("power_25")[WalkPhase2.MAIN to PaceZone.POWER])
        assertEquals(5, kinds("power_25")[WalkPhase2.RECOVER to PaceZone.MODERATE])
    }

    @Test
    fun coachTipsCompareThePaceWithThePhaseTarget() {
        // With no phase, the cue depends on the pace alone, and a null pace gets the waiting line.
        assertEquals("Walk when you're ready.", RecordParser.cueFor(null, null))
        assertEquals("Power pace. Each minute here counts as two active minutes.", RecordParser.cueFor(null, PaceZone.POWER))
        assertEquals("Brisk. Great for your heart.", RecordParser.cueFor(null, PaceZone.BRISK))
        assertEquals("Nice easy pace.", RecordParser.cueFor(null, PaceZone.STROLL))
        // For a moderate main phase, a missing pace asks the walker to start, an easy pace asks
        // for more, and a brisk pace still counts as on target; these three add the phase cue, but
        // power gets only an ease-back line.
        val main = RecordParser.mainPhase(1200, PaceZone.MODERATE)
        val cue = "A pace where you can talk, but not sing. Steady rhythm."
        assertEquals("Start moving when you're ready. $cue", RecordParser.cueFor(main, null))
        assertEquals("Pick it up to moderate. $cue", RecordParser.cueFor(main, PaceZone.EASY))
        assertEquals("On target. $cue", RecordParser.cueFor(main, PaceZone.BRISK))
        assertEquals("Ease back to moderate. You'll last longer.", RecordParser.cueFor(main, PaceZone.POWER))
        // A warm-up keeps its own cue at a stroll or a moderate pace and warns at brisk; a
        // cool-down warns at power; a recovery phase keeps its cue at moderate and warns at brisk.
        val warm = RecordParser.warmUpPhase(300)
        assertEquals(warm.cue, RecordParser.cueFor(warm, PaceZone.STROLL))
        assertEquals(warm.cue, RecordParser.cueFor(warm, PaceZone.MODERATE))
        assertEquals("A little fast for a warm-up. Ease off.", RecordParser.cueFor(warm, PaceZone.BRISK))
        assertEquals("A little fast for a cool-down. Ease off.", RecordParser.cueFor(RecordParser.coolDownPhase(300), PaceZone.POWER))
        val rec = RecordParser.findPlan("intervals_30").phases.first { it.kind == WalkPhase2.RECOVER }
        assertEquals(rec.cue, RecordParser.cueFor(rec, PaceZone.MODERATE))
        assertEquals("Recovery time. Ease off and breathe.", RecordParser.cueFor(rec, PaceZone.BRISK))
    }

    @Test
    fun routeGeometryInterpolatesMeasuresAndDropsPointsWithin4Metres() {
        // Each pair is a position and a value: 4.0 lies 0.4 of the way from 0 to 100, so 40; 15.0
        // lies halfway from 100 back to 0, so 50.
        val line = arrayOf(Pair(0.0, 0.0), Pair(10.0, 100.0), Pair(20.0, 0.0))
        assertEquals(40.0, RecordParser.interpolate(line, 4.0), 1e-9)
        assertEquals(50.0, RecordParser.interpolate(line, 15.0), 1e-9)
        // Positions before the start, after the end, or NaN all give 0.0 rather than an end value.
        assertEquals(0.0, RecordParser.interpolate(line, -1.0), 1e-9)
        assertEquals(0.0, RecordParser.interpolate(line, Double.NaN), 1e-9)
        assertEquals(0.0, RecordParser.interpolate(line, 30.0), 1e-9)
        // One degree of latitude at the equator, about 111,195 m.
        assertEquals(111195.08, RecordParser.haversineMeters(0.0, 0.0, 1.0, 0.0), 0.01)
        // The middle point lies 3.3 m (dropped) or 5.6 m (kept) off the line; a new segment keeps its point.
        fun track(offLat: Double) = listOf(RoutePoint(0.0, 0.0, 0, 0), RoutePoint(offLat, 0.0001, 0, 0),
            RoutePoint(0.0, 0.0002, 0, 0), RoutePoint(0.0, 0.0003, 0, 1))
        // 0.00003 degrees of latitude is the 3.3 m offset and 0.00005 degrees the 5.6 m one; the
        // last point's fourth value goes from 0 to 1, and that point stays.
        val near = track(0.00003)
        assertEquals(listOf(near[0], near[2], near[3]), RecordParser.simplifyTrack(near))
        val far = track(0.00005)
        assertEquals(far, RecordParser.simplifyTrack(far))
        // A track of two points comes back as the very same list object.
        val two = far.take(2)
        assertSame(two, RecordParser.simplifyTrack(two))
    }

    @Test
    fun strideIsTheMedianOfStepLengthsFrom400To1100Mm() {
        // Only the last argument, the step length in millimetres, differs between these records;
        // every other field is empty or zero.
        fun w(mm: Int) = WalkRecord("w", 0L, 0L, WalkEnvironment.OUTDOOR, "", 0, 0, 0, 0, emptyList<Int>(), 0.0,
            null, null, null, 0, false, "", 0, 0, false, 0, mm)
        val four = listOf(700, 720, 740, 760).map(::w)
        // 399 and 1101 fall outside 400 to 1100 and are left out; of 700, 720, 740 and 760 the
        // median is the mean of 720 and 740, 730 mm or 0.73 m.
        assertEquals(0.73, RecordParser.medianStepLengthM(four + w(399) + w(1101))!!, 1e-9)
        // Adding 400 gives five values with median 720, and adding 1100 gives 740, so both bounds
        // are inclusive.
        assertEquals(0.72, RecordParser.medianStepLengthM(four + w(400))!!, 1e-9)
        assertEquals(0.74, RecordParser.medianStepLengthM(four + w(1100))!!, 1e-9)
        // Both lengths are out of range, so there is nothing to take a median of and the result is
        // null.
        assertNull(RecordParser.medianStepLengthM(listOf(w(0), w(2000))))
    }

    @Test
    fun sessionLengthLabelRoundsToNearestMinuteAndNeverReadsZero() {
        // Only the script text varies; the label is read from the whole Session.
        fun label(script: String) = readingTimeLabel(Session("s", "", "", Goal.MORNING, script, Narrator.DEFAULT, SceneTheme.DAWN))
        fun words(n: Int) = List(n) { "word" }.joinToString(" ")
        // The bracketed markers count toward the length: a breathing marker alone reads 3 min, and
        // a two-word script is held at 1 min rather than 0.
        assertEquals("3 min", label(words(450) + "\n\n[PAUSE 60 SECONDS]"))
        assertEquals("2 min", label(words(300)))
        assertEquals("1 min", label(words(250)))
        assertEquals("1 min", label("Hello there"))
        assertEquals("3 min", label("[BREATHE BOX 10]"))
    }

    @Test
    fun wellnessModeMapsGoalsToSessionsAndFaithModeKeepsThem() {
        // FAITH mode keeps any id; WELLNESS maps a faith session to its wellness one, keeps an id
        // that is already a wellness one, and sends an unknown id to w_midday_reset.
        assertEquals("psalm23_sleep", SessionCatalog.resolveSessionId("psalm23_sleep", JourneyMode.FAITH))
        assertEquals("w_sleep_bodyscan", SessionCatalog.resolveSessionId("psalm23_sleep", JourneyMode.WELLNESS))
        assertEquals("w_grounding", SessionCatalog.resolveSessionId("anxiety_anchor", JourneyMode.WELLNESS))
        assertEquals("w_custom", SessionCatalog.resolveSessionId("w_custom", JourneyMode.WELLNESS))
        assertEquals("w_midday_reset", SessionCatalog.resolveSessionId("unknown", JourneyMode.WELLNESS))
    }

    @Test
    fun sleepTimerIsHeldTo0To120Minutes() {
        val p = mutablePreferencesOf()
        // The same preferences take each write in turn: 150 is held to 120, -5 to 0, and 45 is
        // kept.
        for ((given, kept) in listOf(150 to 120, -5 to 0, 45 to 45)) {
            SleepTimerUpdate(given, null).invoke(p, null)
            assertEquals(kept, p[PrefKeys.SLEEP_TIMER])
        }
    }

    @Test
    fun chatSaveStoresHistoryByModeAndSpendsFreeQueriesDownToZeroOnlyForFreeUsers() {
        val msgs = listOf(ChatMessage("1", "user", "hi", 5L))
        // The premium flag decides whether a save spends a free query.
        fun save(p: MutablePreferences, premium: Boolean) =
            SaveChatHistoryAction(null, msgs, premium, initialAppState(), null).invoke(p, null)
        val p = mutablePreferencesOf()
        save(p, false)
        // With no content mode stored, the history is written as JSON to CHAT_HISTORY.
        assertEquals("""[{"id":"1","role":"user","content":"hi","ts":5}]""", p[PrefKeys.CHAT_HISTORY])
        // One save leaves 2 free queries, and three more stop at 0 instead of going to -1.
        assertEquals(2, p[PrefKeys.FREE_AI_QUERIES])
        repeat(3) { save(p, false) }
        assertEquals(0, p[PrefKeys.FREE_AI_QUERIES])
        // A paid user with 1 free query left and the WELLNESS content mode stored.
        val paid = mutablePreferencesOf(PrefKeys.FREE_AI_QUERIES to 1, PrefKeys.CONTENT_MODE to "WELLNESS")
        save(paid, true)
        assertEquals(1, paid[PrefKeys.FREE_AI_QUERIES])
        // In WELLNESS mode the history goes to WELLNESS_CHAT_HISTORY, so CHAT_HISTORY stays unset,
        // and the premium save leaves the quota at 1.
        assertNull(paid[PrefKeys.CHAT_HISTORY])
        assertTrue(paid[PrefKeys.WELLNESS_CHAT_HISTORY]!!.contains("\"content\":\"hi\""))
    }
}

/** Phone sleep readings: the one part here that needs a Context. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaChatSleepTest {
    @Test
    fun sleepReadingsSkipBadEntriesClampAndKeepTheLast36Hours() {
        val context = RuntimeEnvironment.getApplication()
        // The readings are kept in the phone_sleep preferences under readings, as
        // timestamp,confidence entries joined by semicolons.
        val sp = context.getSharedPreferences("phone_sleep", 0)
        fun stored() = PhoneSleepTracker.parseReadings(context).map { (it as SleepActivityEvent).run { "$timestamp,$confidence" } }
        assertTrue(stored().isEmpty())
        // x and 4000 lack a confidence and are skipped; 150 is clamped to 100 and -4 to 0.
        sp.edit().putString("readings", "1000,50;x;2000,150;3000,-4;4000").commit()
        assertEquals(listOf("1000,50", "2000,100", "3000,0"), stored())
        val now = System.currentTimeMillis()
        val h = 3_600_000L
        sp.edit().putString("readings", "${now - h},10").commit()
        val fresh = arrayListOf(SleepActivityEvent(now + 60_000, 1), SleepActivityEvent(now - 2 * h, 20),
            SleepActivityEvent(now - 36 * h - 60_000, 30), SleepActivityEvent(now - 36 * h + 60_000, 40))
        // With the on flag unset, saving leaves the stored string as it was.
        PhoneSleepTracker.instance.saveReadings(context, fresh)
        assertEquals("${now - h},10", sp.getString("readings", null))
        sp.edit().putBoolean("on", true).commit()
        // Once on is true, the fresh readings join the stored one; the reading a minute in the
        // future and the one 36 h and a minute old are dropped, and the rest come back oldest
        // first.
        PhoneSleepTracker.instance.saveReadings(context, fresh)
        assertEquals(listOf("${now - 36 * h + 60_000},40", "${now - 2 * h},20", "${now - h},10"), stored())
    }
}
