/*
 * Robolectric tests that run each reminder worker through a freshly initialized WorkManager and
 * check which notification it posts (title, text and open_route extra) or that it posts none, and
 * which once-a-day stamp it writes. Each test sets its state directly in app singletons,
 * SharedPreferences or a DataStore before a run. work() cancels all notifications first, so
 * shown() sees only what that run posted. The receiver tests send broadcasts to ReminderReceiver,
 * WakeAlarmReceiver and ScriptureWidgetProvider. They then read the effects from the shadow
 * NotificationManager, the alarms on the shadow AlarmManager and the services started, polling
 * through waitFor() instead of expecting the effects when the send returns.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.alvalio.app.R
import com.alvalio.app.audio.WakeAlarmService
import com.alvalio.app.data.BpReminderWorker
import com.alvalio.app.data.DayNudgeWorker
import com.alvalio.app.data.HabitNudgeWorker
import com.alvalio.app.data.ListenReminderWorker
import com.alvalio.app.data.ReminderReceiver
import com.alvalio.app.data.ScriptureWidgetProvider
import com.alvalio.app.data.SundayReflectionWorker
import com.alvalio.app.data.WakeAlarmReceiver
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** When the reminder workers post and stay quiet, what they post, and the reminder, wake alarm and widget receivers' branches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkersReceiversRulesTest {
    /**
     * The Robolectric Application that WorkManager is initialized with and that receives every
     * broadcast sent here.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val nm = context.getSystemService(NotificationManager::class.java)
    /**
     * Shadow of the AlarmManager, so alarms() can list what the receivers scheduled together with
     * the trigger times.
     */
    private val am = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Today's date in ISO yyyy-MM-dd form, which the tests expect in the once-a-day stamps and
     * write into day_nudges snapshots; it is taken once, when the test instance is built.
     */
    private val today = LocalDate.now().toString()
    /**
     * Converts a local date-time to epoch milliseconds in the system zone, the unit of the log
     * entries, readings and alarm trigger times here.
     */
    private fun millis(t: LocalDateTime) = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Title, text and open_route of notification [id], or null when none is posted. */
    private fun shown(id: Int): List<String?>? = shadowOf(nm).getNotification(id)?.let { n ->
        listOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(), n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString(),
            shadowOf(n.contentIntent).savedIntent.getStringExtra("open_route"))
    }

    /** WorkManager keeps the first test's Application for the whole JVM: each test starts it anew, as a new process does. */
    @Before
    fun freshWorkManager() {
        // Clearing both static instances lets the initialize call below succeed, since
        // WorkManager.initialize throws when an instance already exists.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    /**
     * Runs one worker of class cls to completion, with the given key/value pairs as its input
     * Data; because notifications are cancelled first, a null from shown() afterwards means this
     * run posted nothing.
     */
    private fun work(cls: Class<out ListenableWorker>, vararg input: Pair<String, Any>) {
        nm.cancelAll()
        val request = OneTimeWorkRequest.Builder(cls).setInputData(Data.Builder().putAll(mapOf(*input)).build()).build()
        val wm = WorkManager.getInstance(context).apply { enqueue(request) }
        // Polls the request's WorkInfo until its state is finished, whether the work succeeded,
        // failed or was cancelled.
        waitFor { wm.getWorkInfoById(request.id).get()?.state?.isFinished == true }
    }

    /**
     * Runs up to 300 rounds of idle() and a 20 ms sleep, about six seconds in all. On timeout it
     * returns quietly, leaving the next assertion to fail; once done() is true, the remaining
     * rounds only call done().
     */
    private fun waitFor(done: () -> Boolean) = repeat(300) { if (!done()) { idle(); Thread.sleep(20) } }

    /**
     * Maps the action of each scheduled alarm whose PendingIntent action starts with prefix to its
     * trigger time; a missing action counts as an empty string, and when two alarms share an
     * action only the one listed later is kept.
     */
    private fun alarms(prefix: String) = am.scheduledAlarms.map { shadowOf(it.operation).savedIntent.action.orEmpty() to it.triggerAtTime }.filter { it.first.startsWith(prefix) }.toMap()

    /**
     * BP reminders: tag am posts id 1801 and tag pm posts 1802, both opening blood_pressure. A
     * reading logged earlier today for that time of day silences it, a reading from yesterday does
     * not, and disabled settings silence the morning one.
     */
    @Test
    fun bpReminderNamesTheTimeOfDayAndSkipsWhenThatReadingIsLoggedToday() {
        val bp = { tag: String -> work(BpReminderWorker::class.java, "tag" to tag) }
        BpReminderState.settings.value = BpReminderSettings(true, 480, 1200)
        // A morning reading today: the morning reminder stays quiet, the evening one posts.
        BpReminderState.entries.value = listOf(BpReading(millis(LocalDate.now().atTime(7, 0)), 120, 80, null, ""))
        bp("am")
        assertNull(shown(1801))
        bp("pm")
        assertEquals(listOf("Evening blood pressure", "Sit quietly 5 minutes, then take 2 readings 1 minute apart.", "blood_pressure"), shown(1802))
        // With the only reading moved to yesterday at 07:00, nothing is logged for this morning,
        // so the morning reminder posts.
        BpReminderState.entries.value = listOf(BpReading(millis(LocalDate.now().minusDays(1).atTime(7, 0)), 120, 80, null, ""))
        bp("am")
        assertEquals(listOf("Morning blood pressure", "Before medicine and coffee: sit 5 minutes, then take 2 readings 1 minute apart.", "blood_pressure"), shown(1801))
        BpReminderState.settings.value = BpReminderSettings(false, 480, 1200)
        bp("am")
        assertNull(shown(1801))
    }

    /**
     * Breath reminder: posts id 1710 at most once a day and stamps today under sent; when the log
     * already holds a breath play from today, it stays quiet and writes no stamp.
     */
    @Test
    fun breathReminderPostsOnceADayUnlessABreathSessionWasPlayedToday() {
        HabitNudges.appContext = null
        HabitNudges.entriesState.value = emptyList<LogEntry>()
        val prefs = context.getSharedPreferences("breath_advisor", 0)
        prefs.edit().putBoolean("", true).putInt("minutes", 7).apply()
        context.getSharedPreferences("listen_planner", 0).edit().putBoolean("faith", false).apply()
        val breath = { work(ListenReminderWorker::class.java, "slot" to "BREATH") }
        breath()
        // The expected pattern comes from the same advisor at the current hour, so the assertion
        // holds whatever time the test runs.
        val pattern = BreathAdvisor.buildTip(LocalDateTime.now().hour, false, false, false, null, 7).pattern
        // Faith content off picks the "w" tracks; the stored minutes go into track and text.
        assertEquals(listOf("Time for a breath break", pattern.title + " · 7 min", "sanctuary/wbreath_" + pattern.name.lowercase() + "_7"), shown(1710))
        assertEquals(today, prefs.getString("sent", null))
        // The sent stamp from the first run keeps this second run quiet.
        breath()
        assertNull(shown(1710))
        prefs.edit().remove("sent").apply()
        // A play of a wbreath track at 00:01 today counts as today's breath session.
        HabitNudges.entriesState.value = listOf(LogEntry(millis(LocalDate.now().atTime(0, 1)), "play:wbreath_box_5"))
        breath()
        assertNull(shown(1710))
        assertNull(prefs.getString("sent", null))
    }

    /**
     * Sunday reflection posts the stored line as id 1601, opening weekly_report. enabled is never
     * written before the first run, so an absent flag behaves as on.
     */
    @Test
    fun sundayReflectionPostsTheStoredLineOnceADayWhileEnabled() {
        val prefs = context.getSharedPreferences("sunday_reflection", 0)
        val reflect = { work(SundayReflectionWorker::class.java) }
        prefs.edit().putString("line", "A steady week.").apply()
        reflect()
        assertEquals(listOf("Your week", "A steady week.", "weekly_report"), shown(1601))
        assertEquals(today, prefs.getString("sent", null))
        reflect()
        assertNull(shown(1601))
        // Removing sent at the same time shows that the disabled flag alone keeps it quiet.
        prefs.edit().remove("sent").putBoolean("enabled", false).apply()
        reflect()
        assertNull(shown(1601))
        // No stored line: nothing posted and the day stays open.
        prefs.edit().remove("line").putBoolean("enabled", true).apply()
        reflect()
        assertNull(shown(1601))
        assertNull(prefs.getString("sent", null))
    }

    /**
     * Habit nudge for route:journal posts id 1301, opening journal; recent use of that same route
     * or disabled nudges keep it quiet.
     */
    @Test
    fun habitNudgeStaysQuietWithinThreeHoursOfUseOrWhenNudgesAreOff() {
        HabitNudges.appContext = null
        val now = System.currentTimeMillis()
        val nudge = { work(HabitNudgeWorker::class.java, "key" to "route:journal") }
        // 7_200_000 ms is two hours before now, inside the three-hour window, so this run stays
        // quiet yet still stamps last_nudge_day.
        HabitNudges.entriesState.value = listOf(LogEntry(now - 7_200_000L, "route:journal"))
        nudge()
        assertNull(shown(1301))
        assertEquals(today, HabitNudges.getPrefs()!!.getString("last_nudge_day", null))
        // Used over three hours ago, or only at a later time, or another habit: the nudge posts.
        for (entry in listOf(LogEntry(now - 10_860_000L, "route:journal"), LogEntry(now + 3_600_000L, "route:journal"), LogEntry(now, "route:devotional"))) {
            HabitNudges.entriesState.value = listOf(entry)
            nudge()
            assertEquals(listOf("Time for Journal?", "You usually open it around this time. Tap to go there.", "journal"), shown(1301))
        }
        // With nudges off, the last entry from the loop, which posted there, no longer does.
        HabitNudges.INSTANCE.setNudgesEnabled(false)
        nudge()
        assertNull(shown(1301))
    }

    /**
     * Day nudges read the pipe-separated snap string. A streak nudge (id 1502, opening faith) and
     * a walk nudge (id 1501, opening walk_session) each post at most once a day for their kind.
     */
    @Test
    fun dayNudgesPostTheStreakOrWalkOnceADayFromTodaysSnapshot() {
        val prefs = context.getSharedPreferences("day_nudges", 0)
        // Clears the kind's sent stamp before storing the snapshot, so each call may post again;
        // only the direct work() call below skips this step.
        val nudge = { kind: String, snap: String -> prefs.edit().remove("sent_$kind").putString("snap", snap).apply(); work(DayNudgeWorker::class.java, "kind" to kind) }
        nudge("streak", "$today|0|0|false|5|false|true")
        assertEquals(listOf("Your 5-day prayer streak ends tonight", "A 1-minute prayer keeps it going. Tap to pray.", "faith"), shown(1502))
        // Without clearing sent_streak, the same snapshot posts nothing the second time.
        work(DayNudgeWorker::class.java, "kind" to "streak")
        assertNull(shown(1502))
        // The same streak with the sixth field true gives no streak nudge.
        nudge("streak", "$today|0|0|false|5|true|true")
        assertNull(shown(1502))
        // Goal 10000 with 3000 walked: 70 minutes clamp to 30, which get to 6000; goal 3000 with 1300: 20 minutes reach it.
        nudge("steps", "$today|3000|10000|false|0|false|false")
        assertEquals(listOf("A 30-minute walk now puts you at 6,000", "You usually walk around this time. Tap to start.", "walk_session"), shown(1501))
        nudge("steps", "$today|1300|3000|false|0|false|false")
        assertEquals("A 20-minute walk now gets you to 3,000", shown(1501)?.first())
        // 45% of the goal walked, or yesterday's snapshot: no walk nudge.
        nudge("steps", "$today|1350|3000|false|0|false|false")
        assertNull(shown(1501))
        // A snapshot dated yesterday is ignored, even with nothing walked.
        nudge("steps", "${LocalDate.now().minusDays(1)}|0|3000|false|0|false|false")
        assertNull(shown(1501))
    }

    /**
     * Each done action cancels the one notification whose id derives from the med or rhythm name,
     * and the notification at id + 1 stays.
     */
    @Test
    fun reminderReceiverDoneActionsCancelTheirOwnNotification() {
        // "a" hashes to 97 (id 1797); "polygenelubricants" to Int.MIN_VALUE: low 8 bits 0 (id 1700), mod 90 gives 52 (id 2252).
        for ((action, name, id) in listOf(Triple("MED_TAKEN", "a", 1797), Triple("MED_TAKEN", "polygenelubricants", 1700),
            Triple("RHYTHM_STOP", "polygenelubricants", 2252), Triple("BIRTH_CONTROL_DONE", null, 2410))) {
            // Posting both id and id + 1 shows that the receiver cancels only its own id.
            listOf(id, id + 1).forEach { nm.notify(it, Notification.Builder(context, "x").setSmallIcon(android.R.drawable.ic_dialog_info).build()) }
            context.sendBroadcast(Intent("com.alvalio.app.alarm.$action").setComponent(ComponentName(context, ReminderReceiver::class.java))
                .putExtra(if (action == "RHYTHM_STOP") "id" else "med", name))
            waitFor { shadowOf(nm).getNotification(id) == null }
            assertNull("$action $name", shadowOf(nm).getNotification(id))
            assertNotNull(shadowOf(nm).getNotification(id + 1))
        }
    }

    /**
     * Wake alarm: boot schedules the next ring and the pending snooze, while the alarm is on FIRE
     * and SNOOZE_FIRE start WakeAlarmService, and with the alarm off FIRE drops its alarm and
     * starts nothing.
     */
    @Test
    fun wakeAlarmBootRestoresNextRingAndSnoozeAndFireRingsOnlyWhenOn() {
        val store = DataStores.getDataStore(context, "alvalio_prefs")
        val snoozeUntil = System.currentTimeMillis() + 600_000L
        val k = AlarmSettingsStore
        runBlocking {
            // Sets the alarm on at 06:30 on day 2 only, with a snooze due ten minutes (600_000 ms)
            // from now.
            store.edit { it[k.wakeAlarmOnKey] = true; it[k.wakeAlarmHourKey] = 6; it[k.wakeAlarmMinuteKey] = 30; it[k.wakeAlarmDaysKey] = "2"; it[k.wakeAlarmSnoozeUntilKey] = snoozeUntil }
        }
        val w = "com.alvalio.app.wake."
        val send = { action: String -> context.sendBroadcast(Intent(action).setComponent(ComponentName(context, WakeAlarmReceiver::class.java))) }
        // Waits for a started service, then takes it with nextStartedService, which removes it, so
        // each check sees only the services started since the last one.
        val started = { waitFor { shadowOf(context).peekNextStartedService() != null }; shadowOf(context).nextStartedService?.component?.className }
        send(Intent.ACTION_BOOT_COMPLETED)
        waitFor { alarms(w).size == 2 }
        // Day 2 is Monday (1 is Sunday): the next Monday 06:30 still to come.
        val now = LocalDateTime.now()
        var ring = now.toLocalDate().atTime(6, 30)
        // Steps one day at a time until the time is after now and falls on a Monday. For example,
        // on a Monday at 07:00 today's 06:30 has passed, so the ring falls seven days later.
        while (!ring.isAfter(now) || ring.dayOfWeek != DayOfWeek.MONDAY) ring = ring.plusDays(1)
        assertEquals(mapOf(w + "FIRE" to millis(ring), w + "SNOOZE_FIRE" to snoozeUntil), alarms(w))
        // Restoring the alarms at boot starts no service.
        assertNull(shadowOf(context).nextStartedService)
        send(w + "FIRE")
        assertEquals(WakeAlarmService::class.java.name, started())
        // A snooze running out rings too and forgets the snooze.
        send(w + "SNOOZE_FIRE")
        assertEquals(WakeAlarmService::class.java.name, started())
        // The stored snooze time is cleared once it fires.
        assertNull(runBlocking { k.loadSnoozeUntil(context) })
        runBlocking { store.edit { it[k.wakeAlarmOnKey] = false } }
        send(w + "FIRE")
        // With the alarm off, FIRE removes its own scheduled alarm.
        waitFor { w + "FIRE" !in alarms(w) }
        assertTrue(w + "FIRE" !in alarms(w))
        assertNull(shadowOf(context).nextStartedService)
    }

    /**
     * Scripture widget: the slot label follows the hour, the kind label follows the quotes, and an
     * update schedules one TICK alarm.
     */
    @Test
    fun widgetShowsThePassageOfTheTimeOfDayAndTicksAtTheNextSlot() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(ScriptureWidgetProvider::class.java, R.layout.widget_scripture)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(context, ScriptureWidgetProvider::class.java)))
        waitFor { alarms("com.alvalio.app.widget.").isNotEmpty() }
        val text = { res: Int -> widgets.getViewFor(id).findViewById<TextView>(res).text.toString() }
        val now = LocalDateTime.now()
        // Hours 5 to 11 are morning and 12 to 16 afternoon; every other hour, 0 to 4 included, is
        // evening.
        assertEquals(when (now.hour) { in 5..11 -> "MORNING"; in 12..16 -> "AFTERNOON"; else -> "EVENING" }, text(R.id.widget_slot))
        // Scripture comes in curly quotes, a reflection bare.
        assertEquals(text(R.id.widget_kind), if (text(R.id.widget_text).startsWith("\u201C")) "SCRIPTURE" else "REFLECTION")
        // The next tick: one second past the next of 05:00, 12:00 and 17:00 still to come.
        val next = listOf(5, 12, 17).map { h -> now.toLocalDate().atTime(h, 0).let { if (it.isAfter(now)) it else it.plusDays(1) } }.min()
        assertEquals(mapOf("com.alvalio.app.widget.TICK" to millis(next) + 1_000L), alarms("com.alvalio.app.widget."))
    }
}
