/*
 * Robolectric tests for the body and wellness rules: the pressure-drop notification, stored
 * sleep-sound nights, blood pressure advice, the week's workout summary, the step tracker's pace
 * bands and pauses, shared-walk safety messages, and how stored preferences load into the view
 * model's state. Tests that read SharedPreferences files or singletons first clear the file or
 * reset the singleton's cache, so the code reads the stored text again. The view model's store is
 * edited on a background thread while the main looper is idled, because the model's own edits run
 * on the main thread, and the tests poll the state until it updates.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules of the environment log's pressure warning, the sleep sound nights, blood pressure advice, the week's workouts and what the stored preferences put back into the state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BodyWellnessRulesTest {
    /**
     * A getter, so each use fetches the current test Application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now().toString()

    /**
     * Runs the main looper's pending tasks so posted work and state updates land.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun pressureWarningNeedsTwoHeadachesAFallOfFiveAndComesOnceADay() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val nm = context.getSystemService(NotificationManager::class.java)
        // Writes [count] headache entries, one for each of the [count] days before today.
        fun headaches(count: Int) {
            val entries = (1..count).joinToString(",", "[", "]") { """{"d":"${LocalDate.now().minusDays(it.toLong())}"}""" }
            context.getSharedPreferences("headache_tracker", Context.MODE_PRIVATE).edit().putString("entries", entries).commit()
            // A new process reads the diary again.
            HeadacheRepository.loaded = false
        }
        // Clears notifications, runs the check with the two pressure changes, and returns the
        // title and open_route extra of notification 3301, or null when none is posted.
        fun warn(drop24: Double?, next12: Double?): List<String?>? {
            nm.cancelAll()
            WeatherRepository.maybeNotifyPressureDrop(context, WeatherNow(1008.0, drop24, next12, null, null, null, null, true, false, 0L))
            return shadowOf(nm).getNotification(3301)?.let { n ->
                listOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(), shadowOf(n.contentIntent).savedIntent.getStringExtra("open_route"))
            }
        }
        // An empty env_log holds no warned date.
        context.getSharedPreferences("env_log", Context.MODE_PRIVATE).edit().clear().commit()
        headaches(1)
        // One headache gets no warning, even with both falls at 8.
        assertNull(warn(-8.0, -8.0))
        headaches(2)
        // With two headaches, a fall of 4.9 in either slot stays quiet, and exactly 5.0 in the
        // second slot posts a warning that opens the headaches route.
        assertNull(warn(-4.9, null))
        assertNull(warn(null, -4.9))
        assertEquals(listOf("\ud83c\udf26\ufe0f Air pressure is falling", "headaches"), warn(null, -5.0))
        // A later fall of 9 posts nothing more on the same day.
        assertNull(warn(-9.0, null))
        // With the warned date set to yesterday, a fall of exactly 5.0 in the first slot posts
        // again.
        context.getSharedPreferences("env_log", Context.MODE_PRIVATE).edit().putString("warned", LocalDate.now().minusDays(1).toString()).commit()
        assertEquals("headaches", warn(-5.0, null)?.get(1))
    }

    @Test
    fun sleepNightsUnderAnHourAreDroppedAndTheNewestSixtyAreKeptAndReadBack() {
        val prefs = context.getSharedPreferences("sleep_sounds", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        // Empties the in-memory nights as well as the file.
        SleepSoundsStore.nightsState.value = null
        val hour = 3_600_000L
        // Night n starts n days after the epoch and lasts [minutes]; n also fills the coughs
        // field, which identifies it when read back.
        fun night(n: Int, minutes: Long = 480) = DailyRecord(
            n * 24 * hour, n * 24 * hour + minutes * 60_000L, n, 2, 0, null, 8, listOf(1, 2), listOf(70, -3, 20), true, false, 0, 0, false,
            listOf(SoundClip(EventKind.COUGH, n * 24 * hour + 5, "clip$n.m4a")),
        )
        // A 59-minute night is not stored at all.
        SleepSoundsStore.INSTANCE.addNight(context, night(1, 59))
        assertEquals(null, prefs.getString("nights", null))
        (1..61).forEach { SleepSoundsStore.INSTANCE.addNight(context, night(it)) }
        // A new process reads them back from the stored text.
        SleepSoundsStore.nightsState.value = null
        val nights = SleepSoundsStore.getNights(context)
        assertEquals(60, nights.size)
        // 61 nights go in and 60 come back in order: nights 2 to 61, with the oldest dropped.
        assertEquals(listOf(2, 61), listOf(nights.first().coughs, nights.last().coughs))
        // Loudness (70, -3, 20) reads back as (60, 0, 20), held within 0 to 60.
        assertEquals(listOf(60, 0, 20), nights.last().loudnessByHour)
        assertEquals(listOf(true, false), listOf(nights.last().trackedCoughs, nights.last().trackedSnoring))
        assertEquals(listOf(SoundClip(EventKind.COUGH, 61 * 24 * hour + 5, "clip61.m4a")), nights.last().clips)
    }

    @Test
    fun bloodPressureAdviceTakesPregnancyLimitsFirstThenTheStages() {
        // Non-null for every case here; arguments are systolic, optional diastolic and pregnancy.
        fun advice(sys: Int, dia: Double?, pregnant: Boolean = false) = CommonUtils.classifyBloodPressure(sys.toDouble(), dia, pregnant)!!
        fun level(sys: Int, dia: Double?) = advice(sys, dia).level
        // Not pregnant: 119/79 is level 1, 120 systolic gives 2, 125/80 and 140/70 give 3, and 181
        // systolic or 121 diastolic give 4.
        assertEquals(listOf(1, 2, 3, 3, 4, 4), listOf(level(119, 79.0), level(120, 79.0), level(125, 80.0), level(140, 70.0), level(181, 70.0), level(110, 121.0)))
        // Without a diastolic value, 125 still gives 2, and 160/70 stays at 3.
        assertEquals(listOf(2, 3), listOf(level(125, null), level(160, 70.0)))
        // Pregnant: 110/90 already gives 3, and 160 systolic or 110 diastolic give 4.
        assertEquals(listOf(3, 4, 4), listOf(advice(110, 90.0, true).level, advice(160, 70.0, true).level, advice(110, 110.0, true).level))
        // Pregnant, 140/70 gets the pregnancy wording, while 139/89 gets the general stage 1
        // wording.
        assertEquals(true, advice(140, 70.0, true).text.startsWith("High for pregnancy"))
        assertEquals(true, advice(139, 89.0, true).text.startsWith("High (stage 1)"))
    }

    @Test
    fun weekTargetsCountStrengthDaysBalanceSessionsAndActiveMinutes() {
        // Only these three days count, so the 60-minute strength log on 03-01 is left out.
        val days = arrayListOf("2026-03-02", "2026-03-03", "2026-03-04")
        fun log(date: String, kind: WorkoutKind, minutes: Int) = WorkoutLog(date, "$date$kind$minutes", kind, minutes, 0L)
        val week = summarizeLogs(days, listOf(
            log("2026-03-02", WorkoutKind.STRENGTH, 20), log("2026-03-02", WorkoutKind.STRENGTH, 10), log("2026-03-04", WorkoutKind.STRENGTH, 15),
            log("2026-03-03", WorkoutKind.WALK, 30), log("2026-03-03", WorkoutKind.HIIT, 5), log("2026-03-04", WorkoutKind.CARDIO, 7),
            log("2026-03-03", WorkoutKind.YOGA, 40), log("2026-03-03", WorkoutKind.BALANCE, 12), log("2026-03-01", WorkoutKind.STRENGTH, 60),
        ))
        // Strength on 03-02 (two logs) and 03-04 makes 2 days; the yoga and balance logs make 2
        // sessions; 20+10+15+30+5+7 = 87 active minutes, without yoga or balance.
        assertEquals(listOf(2, 2, 87), listOf(week.strengthDays, week.balanceSessions, week.activeMinutes))
    }

    @Test
    fun walkSecondsGoToTheCadencesBandAndAVehicleHoldOrPauseStopsTheClock() {
        // A tracker with the plan from findPlan(null) and body metrics, so pace bands apply.
        val t = StepTracker(WalkEnvironment.INDOOR, RecordParser.findPlan(null), BodyMetrics(70, 180, 0.0), 0L, 0L, false)
        var at = 0L
        /** [ms] later, with step counts over the last 30 s giving [spm] steps a minute; returns the activity state. */
        fun walk(spm: Int, ms: Long): Int {
            at += ms
            t.distanceSamples.clear()
            // Two samples 30 s apart, the later one at spm/2 steps, so the cadence reads [spm].
            t.distanceSamples.addLast((at - 30_000L) to 0L)
            t.distanceSamples.addLast(at to spm / 2L)
            t.lastSampleTime = at
            t.update(at)
            return t.state
        }
        // Each call moves 10 s: 140 gives state 3, 138 and 100 give 2, and 10 gives 1.
        assertEquals(listOf(3, 2, 2, 1), listOf(walk(140, 10_000), walk(138, 10_000), walk(100, 10_000), walk(10, 10_000)))
        // The band totals 10 and 20 match one 10 s call at 100 and two at 140 and 138.
        assertEquals(listOf(0, 0, 10, 0, 20), t.stepsByPace.toList())
        assertEquals(listOf(10, 10), listOf(t.briskSteps, t.unzonedSteps))
        t.autoPaused = true
        // While auto-paused, the state reads 4.
        assertEquals(4, walk(100, 1_500))
        walk(100, 500)
        walk(100, 500)
        t.autoPaused = false
        t.paused = true
        walk(100, 50_000)
        t.paused = false
        walk(100, 90_000)
        // The 2.5 s spent auto-paused counts as 2 paused seconds, and elapsedMillis ends at
        // 70,000, less than the 130 s of calls made outside any pause.
        assertEquals(listOf<Any>(2, 70_000L), listOf(t.pausedSeconds, t.elapsedMillis))
    }

    @Test
    fun aSharedWalkQueuesItsDueTimeAndAlertsOnceAndAConfirmedArrivalEndsIt() {
        val prefs = context.getSharedPreferences("alvalio_safety", Context.MODE_PRIVATE)
        // A circle id and a name let sharing queue its messages.
        prefs.edit().clear().putString("circleId", "c1").putString("myName", "Ann").commit()
        SafetySharing.init(context)
        /** The queued actions as action:kind, with ! when they carry a check-in (nobody is signed in, so they stay queued). */
        fun outbox() = JSONArray(prefs.getString("outbox", "[]")).let { a ->
            (0 until a.length()).map { a.getJSONObject(it).run { getString("action") + ":" + optString("kind") + if (optBoolean("checkin")) "!" else "" } }
        }
        // Bounds the due time, which should fall 30 minutes (1,800,000 ms) after the start.
        val before = System.currentTimeMillis()
        // Sharing starts with shareUntil 0 and a due time 30 minutes ahead.
        SafetySharing.startSharing(0, 30, true)
        val started = SafetySharing.state.value
        assertEquals(listOf(true, 0L, true), listOf(started.sharing, started.shareUntil, started.dueAt in before + 1_800_000L..System.currentTimeMillis() + 1_800_000L))
        // A second start while sharing queues nothing: the outbox still holds one due and one
        // START alert.
        SafetySharing.startSharing(1, 10, true)
        assertEquals(listOf("due:", "alert:START"), outbox())
        // Ending the walk raises the check-in prompt.
        SafetySharing.checkWalkEnded(context)
        assertEquals(true, SafetySharing.state.value.checkInPrompt)
        // Checking in queues a due and an ARRIVED alert, both carrying the check-in, and the
        // stored sharing flag, prompt and dueAt are cleared.
        SafetySharing.checkIn(false)
        assertEquals(listOf("due:", "alert:START", "due:!", "alert:ARRIVED!"), outbox())
        assertEquals(listOf(false, false, 0L), listOf(prefs.getBoolean("sharing", true), prefs.getBoolean("checkInPrompt", true), prefs.getLong("dueAt", -1L)))
    }

    @Test
    fun storedBodyPreferencesComeBackIntoTheStateWithTheirDayGatesAndLimits() {
        val model = AppViewModel(context)
        val yesterday = LocalDate.now().minusDays(1).toString()
        /** Edits the view model's store off the main thread (its own edits run there) and waits for the edit. */
        fun store(block: (MutablePreferences) -> Unit) {
            val done = AtomicBoolean(false)
            Thread { runBlocking { model.dataStore.edit { block(it) } }; done.set(true) }.start()
            repeat(500) { if (!done.get()) { idle(); Thread.sleep(20) } }
        }
        // A goal of 50, today's 4321 steps with today stored as 1 in the history, yesterday's
        // sleep, one malformed period date, the indoor venue and pacing mode.
        store {
            it[PrefKeys.STEP_GOAL] = 50
            it[PrefKeys.LAST_STEP_DATE] = today
            it[PrefKeys.TODAY_STEPS] = 4321
            it[PrefKeys.STEP_HISTORY] = StreakRewards.serializeCountMap(mapOf(yesterday to 9000, today to 1))
            it[PrefKeys.SLEEP_DATE] = yesterday
            it[PrefKeys.SLEEP_QUALITY] = "poor"
            it[PrefKeys.PERIOD_STARTS] = "2026-01-01|2026-1-29|2026-02-26"
            it[PrefKeys.WALK_VENUE] = "INDOOR"
            it[PrefKeys.PACING_MODE] = true
        }
        fun state() = model.uiState.value
        // Waits until the state shows the stored steps.
        repeat(300) { if (state().todaySteps != 4321) { idle(); Thread.sleep(20) } }
        // The goal of 50 loads as 1000, the history entry for today takes today's 4321 over the
        // stored 1, sleep dated yesterday reads empty, and 2026-1-29 is dropped.
        assertEquals(listOf<Any?>(1000, 4321, mapOf(yesterday to 9000, today to 4321), "", listOf("2026-01-01", "2026-02-26"), WalkEnvironment.INDOOR, true),
            listOf(state().user.stepGoal, state().todaySteps, state().stepHistory, state().sleepQualityToday, state().periodStarts, state().walkVenue, state().pacingMode))
        store {
            it[PrefKeys.STEP_GOAL] = 40000
            it[PrefKeys.LAST_STEP_DATE] = yesterday
            it[PrefKeys.SLEEP_DATE] = today
        }
        repeat(300) { if (state().todaySteps != 0) { idle(); Thread.sleep(20) } }
        // A goal of 40000 loads as 30000, steps dated yesterday read as 0 today, and sleep dated
        // today keeps poor.
        assertEquals(listOf<Any?>(30000, 0, "poor"), listOf(state().user.stepGoal, state().todaySteps, state().sleepQualityToday))
    }
}
