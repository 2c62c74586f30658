package unnamed

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import android.content.Intent
import com.alvalio.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each service, receiver and worker, started by the start command as the app starts it, does its job: what it printed shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TunnelBuilder::class])
class JobsTest {
    /** Runs the start command with the given properties and returns what it printed. */
    private fun start(vararg properties: Pair<String, String>): String {
        properties.forEach { (name, value) -> System.setProperty(name, value) }
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            Start().start()
        } finally {
            System.setOut(console)
            properties.forEach { System.clearProperty(it.first) }
        }
        return out.toString().also(::print)
    }

    private fun assertShows(out: String, vararg lines: String) = lines.forEach { assertTrue("prints $it", out.contains(it)) }

    private val wakeOn = "store" to "alvalio_prefs/wake_alarm_on:boolean=true"

    // Receivers

    @Test
    fun wakeAlarmFireRingsAndOpensTheAlarmScreen() = assertShows(
        start("broadcast" to "com.alvalio.app.data.WakeAlarmReceiver", "action" to "com.alvalio.app.wake.FIRE", wakeOn),
        "service started: com.alvalio.app.audio.WakeAlarmService com.alvalio.app.wake.FIRE",
        "foreground ", "| Your alarm is going.", "activity started: com.alvalio.app.ui.WakeAlarmActivity", "I'm up",
        "alarm: at ", "act=com.alvalio.app.wake.FIRE",
    )

    @Test
    fun wakeAlarmSnoozeRingsAgain() = assertShows(
        start("broadcast" to "com.alvalio.app.data.WakeAlarmReceiver", "action" to "com.alvalio.app.wake.SNOOZE_FIRE", wakeOn),
        "service started: com.alvalio.app.audio.WakeAlarmService", "activity started: com.alvalio.app.ui.WakeAlarmActivity",
    )

    @Test
    fun bootRestoresTheWakeAlarm() = assertShows(
        start("broadcast" to "com.alvalio.app.data.WakeAlarmReceiver", "action" to "android.intent.action.BOOT_COMPLETED", wakeOn),
        "alarm: at ", "act=com.alvalio.app.wake.FIRE cmp=com.alvalio.app/.data.WakeAlarmReceiver",
    )

    @Test
    fun reminderPostsTheNamedReminder() = assertShows(
        start("broadcast" to "com.alvalio.app.data.ReminderReceiver", "action" to "com.alvalio.app.alarm.WATER_DRANK"),
        "notification: \uD83D\uDCA7 Nice! 1 of 8 glasses today",
    )

    @Test
    fun reminderPostsTheKindItsExtrasName() = assertShows(
        start(
            "broadcast" to "com.alvalio.app.data.ReminderReceiver", "action" to "com.alvalio.app.alarm.SELFCARE", "extras" to "kind=movement",
            "store" to "alvalio_prefs/selfcare_movement=1|1|0|23",
        ),
        "notification: \uD83D\uDEB6 Stand up and move", "act=com.alvalio.app.alarm.SELFCARE",
    )

    @Test
    fun safetyActionChecksIn() = assertShows(
        start("broadcast" to "com.alvalio.app.data.SafetyActionReceiver", "action" to "com.alvalio.app.SAFETY_OK_EXTEND"),
        "stored: alvalio_safety/checkInPrompt = false",
    )

    @Test
    fun widgetShowsTheDaysVerse() = assertShows(
        start("broadcast" to "com.alvalio.app.data.ScriptureWidgetProvider", "action" to "android.appwidget.action.APPWIDGET_UPDATE"),
        "widget 1: ", "| SCRIPTURE | “", "alarm: at ", "act=com.alvalio.app.widget.TICK",
    )

    @Test
    fun phoneSleepStoresTheNight() {
        val now = System.currentTimeMillis()
        assertShows(
            start(
                "broadcast" to "com.alvalio.app.data.PhoneSleepReceiver", "prefs" to "phone_sleep/on:boolean=true",
                "extras" to "com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT:sleepsegment=${now - 8 * 3_600_000}/${now - 600_000}/0;" +
                    "com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT:sleepclassify=${now / 1000 - 3600}/90/1/1",
            ),
            "stored: phone_sleep/nights = ${now - 8 * 3_600_000},${now - 600_000},segment", "stored: phone_sleep/readings = ${(now / 1000 - 3600) * 1000},90",
        )
    }

    @Test
    fun walkingTransitionIsLogged() = assertShows(
        start("broadcast" to "com.alvalio.app.data.ActivityTransitionReceiver", "extras" to "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT:transition=7/0"),
        "stored: morning_stretch/last_move = ",
    )

    @Test
    fun dayChangeRebuildsTheStartedAppsState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val before = activity.vm.stateFlow.value
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        idle()
        assertEquals(before + 1, activity.vm.stateFlow.value)
    }

    // Services

    @Test
    fun wakeAlarmServiceRings() = assertShows(
        start("service" to "com.alvalio.app.audio.WakeAlarmService"),
        "service com.alvalio.app.audio.WakeAlarmService: running | foreground ", "activity started: com.alvalio.app.ui.WakeAlarmActivity",
    )

    @Test
    fun sleepSoundsListens() = assertShows(
        start("service" to "com.alvalio.app.audio.SleepSoundsService", "action" to "com.alvalio.app.sleepsounds.START"),
        "service com.alvalio.app.audio.SleepSoundsService: running | foreground Listening for sleep sounds",
    )

    @Test
    fun walkServiceCountsSteps() = assertShows(
        start("service" to "com.alvalio.app.data.WalkForegroundService"),
        "service com.alvalio.app.data.WalkForegroundService: running | foreground Counting steps | 0 steps",
    )

    @Test
    fun siteBlockingSetsUpTheVpn() {
        initWorkManager(RuntimeEnvironment.getApplication())
        AppStore.init(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        while (!AppStore.ready.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        AppStore.update { it.copy(settings = it.settings.copy(enabled = true)) }
        assertShows(start("service" to "com.alvalio.app.blocker.DnsVpnService"), "service com.alvalio.app.blocker.DnsVpnService: running", "vpn: tunnel established")
    }

    @Test
    fun servicesStopOnTheirStopAction() = listOf(
        "audio.SanctuaryPlaybackService" to "sanctuary.STOP", "audio.MusicPlaybackService" to "music.STOP",
        "audio.SleepSoundsService" to "sleepsounds.STOP", "audio.WakeAlarmService" to "wake.STOP", "data.WalkForegroundService" to "WALK_CLEAR",
        "audio.BibleListeningService" to "bible.STOP", "live.LiveRoomService" to "live.LEAVE", "blocker.DnsVpnService" to "blocker.STOP",
    ).forEach { (service, action) ->
        assertShows(start("service" to "com.alvalio.app.$service", "action" to "com.alvalio.app.$action"), "service com.alvalio.app.$service: stopped")
    }

    // Workers

    @Test
    fun planReminderPostsTheEndingPlan() = assertShows(
        start("worker" to "com.alvalio.app.data.PlanReminderWorker"),
        "worker com.alvalio.app.data.PlanReminderWorker: SUCCEEDED", "notification: Your Pathway plan ends in 3 days",
    )

    @Test
    fun envWorkerStoresTheDay() = assertShows(
        start("worker" to "com.alvalio.app.data.EnvWorker"),
        "worker com.alvalio.app.data.EnvWorker: SUCCEEDED", "stored: env_log/days = [{\"d\":\"",
    )

    @Test
    fun sundayReflectionEnqueuesTheNext() = assertShows(
        start("worker" to "com.alvalio.app.data.SundayReflectionWorker"),
        "worker com.alvalio.app.data.SundayReflectionWorker: SUCCEEDED", "work: com.alvalio.app.data.SundayReflectionWorker ENQUEUED",
    )
}
