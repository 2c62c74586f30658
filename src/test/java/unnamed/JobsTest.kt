/*
 * Runs the app's receivers, services and workers through Start, a start command driven by JVM
 * system properties, and asserts on the lines it prints: stored preference values, posted
 * notifications, scheduled alarms, started services and activities, enqueued work and web
 * requests. Each test sets properties such as broadcast, service or worker, plus action, extras,
 * store and prefs, and start() captures standard output around a single run. Worker tests call
 * freshProcess() first so that WorkManager and HabitNudges bind to the current test's Application.
 * Tests that reach the web start webservices.WebServices and sign in anonymously through
 * FirebaseAuth before the run. Global state a test changes, such as the time zone, security
 * providers or the VPN prepare result, is put back in a finally block.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import android.app.NotificationManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import com.google.firebase.auth.FirebaseAuth
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import kotlin.concurrent.thread
import java.security.Security
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowVpnService
import com.alvalio.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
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
        // Start reads its whole configuration from these system properties, so they must be set
        // before the run.
        properties.forEach { (name, value) -> System.setProperty(name, value) }
        val out = ByteArrayOutputStream()
        val console = System.out
        // An autoflushing stream, so everything printed during the run lands in out.
        System.setOut(PrintStream(out, true))
        try {
            Start().start()
        } finally {
            // Restoring the console and clearing the properties even when the run throws keeps one
            // test's settings out of the next.
            System.setOut(console)
            properties.forEach { System.clearProperty(it.first) }
        }
        // Echoes the captured output to the real console so a failing test's log stays visible.
        return out.toString().also(::print)
    }

    /**
     * WorkManager and the habit log keep the first test's Application for the whole JVM: a worker's test starts them anew, as a new process does.
     * The web services' stand-in starts first, so that work WorkManager runs at once finds the app's hosts.
     */
    private fun freshProcess() {
        webservices.WebServices.start()
        // Clears both static WorkManagerImpl singletons by reflection, because
        // WorkManager.initialize refuses to run while an instance exists.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        // Dropping the cached context lets HabitNudges pick up this test's Application.
        HabitNudges.appContext = null
    }

    /**
     * Each expected line is a separate substring check, so order and extra output do not matter.
     */
    private fun assertShows(out: String, vararg lines: String) = lines.forEach { assertTrue("prints $it", out.contains(it)) }

    /**
     * Store property in the form file/key:type=value; it turns the wake alarm on before the
     * receiver runs.
     */
    private val wakeOn = "store" to "alvalio_prefs/wake_alarm_on:boolean=true"

    // Receivers

    @Test
    fun wakeAlarmFireRingsAndOpensTheAlarmScreen() = assertShows(
        start("broadcast" to "com.alvalio.app.data.WakeAlarmReceiver", "action" to "com.alvalio.app.wake.FIRE", wakeOn),
        "service started: com.alvalio.app.audio.WakeAlarmService com.alvalio.app.wake.FIRE",
        "foreground ", "| Your alarm is going.", "activity started: com.alvalio.app.ui.WakeAlarmActivity", "I'm up",
        "alarm: at ", "act=com.alvalio.app.wake.FIRE",
    )

    /**
     * A snooze fire starts the same service and alarm screen as a normal fire.
     */
    @Test
    fun wakeAlarmSnoozeRingsAgain() = assertShows(
        start("broadcast" to "com.alvalio.app.data.WakeAlarmReceiver", "action" to "com.alvalio.app.wake.SNOOZE_FIRE", wakeOn),
        "service started: com.alvalio.app.audio.WakeAlarmService", "activity started: com.alvalio.app.ui.WakeAlarmActivity",
    )

    /**
     * After a reboot the receiver schedules a new alarm whose intent carries the FIRE action back
     * to itself.
     */
    @Test
    fun bootRestoresTheWakeAlarm() = assertShows(
        start("broadcast" to "com.alvalio.app.data.WakeAlarmReceiver", "action" to "android.intent.action.BOOT_COMPLETED", wakeOn),
        "alarm: at ", "act=com.alvalio.app.wake.FIRE cmp=com.alvalio.app/.data.WakeAlarmReceiver",
    )

    /**
     * With no glasses stored, one drink report posts 1 of 8.
     */
    @Test
    fun reminderPostsTheNamedReminder() = assertShows(
        start("broadcast" to "com.alvalio.app.data.ReminderReceiver", "action" to "com.alvalio.app.alarm.WATER_DRANK"),
        "notification: \uD83D\uDCA7 Nice! 1 of 8 glasses today",
    )

    /**
     * The kind extra selects which self-care notice posts, given its stored setting.
     */
    @Test
    fun reminderPostsTheKindItsExtrasName() = assertShows(
        start(
            "broadcast" to "com.alvalio.app.data.ReminderReceiver", "action" to "com.alvalio.app.alarm.SELFCARE", "extras" to "kind=movement",
            "store" to "alvalio_prefs/selfcare_movement=1|1|0|23",
        ),
        "notification: \uD83D\uDEB6 Stand up and move", "act=com.alvalio.app.alarm.SELFCARE",
    )

    /**
     * With no shared walk, the OK action only clears the stored check-in prompt flag.
     */
    @Test
    fun safetyActionChecksIn() = assertShows(
        start("broadcast" to "com.alvalio.app.data.SafetyActionReceiver", "action" to "com.alvalio.app.SAFETY_OK_EXTEND"),
        "stored: alvalio_safety/checkInPrompt = false",
    )

    @Test
    fun safetyActionExtendsTheSharedWalk() {
        // The user signed in, made a safety circle and shares the walk with a 30-minute check-in.
        webservices.WebServices.start()
        // The anonymous sign-in is awaited, so the circle and sharing calls below have a user.
        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        SafetySharing.init(RuntimeEnvironment.getApplication())
        runBlocking { SafetySharing.createCircle() }
        SafetySharing.startSharing(2, 30, false)
        // The server-side circle record, found by the id the app stored, is read later to see what
        // the app sent.
        val circle = webservices.Services.circles.values.first { it.id == SafetySharing.state.value.circleId }
        val out = start("broadcast" to "com.alvalio.app.data.SafetyActionReceiver", "action" to "com.alvalio.app.SAFETY_OK_EXTEND")
        val due = SafetySharing.state.value.dueAt
        assertShows(out, "stored: alvalio_safety/dueAt = $due")
        // The extend sets the next check-in 15 minutes ahead; the 14-to-15-minute window allows
        // for the time between the action and this read.
        assertTrue("due in 15 minutes", due - System.currentTimeMillis() in 14 * 60_000L..15 * 60_000L)
        // The circle hears of the new due time as a check-in.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds and holds the circles lock while reading, since the request
        // thread appends to actions.
        while (synchronized(webservices.Services.circles) { circle.actions.none { it.optString("action") == "due" && it.optBoolean("checkin") } } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // The final check also requires the action's dueAt to match the value stored on the phone.
        assertTrue("the circle got the check-in", synchronized(webservices.Services.circles) { circle.actions.any { it.optLong("dueAt") == due && it.optBoolean("checkin") } })
    }

    /**
     * Updating the widget renders the verse and schedules a TICK alarm for the next update.
     */
    @Test
    fun widgetShowsTheDaysVerse() = assertShows(
        start("broadcast" to "com.alvalio.app.data.ScriptureWidgetProvider", "action" to "android.appwidget.action.APPWIDGET_UPDATE"),
        "widget 1: ", "| SCRIPTURE | “", "alarm: at ", "act=com.alvalio.app.widget.TICK",
    )

    @Test
    fun phoneSleepStoresTheNight() {
        // Times are built from now, so the stored night must match these exact values.
        val now = System.currentTimeMillis()
        // The segment's start and end are stored in milliseconds with the 'segment' source; the
        // classify reading's timestamp is in seconds and is stored times 1000, as (now / 1000 -
        // 3600) * 1000, next to its 90.
        assertShows(
            start(
                "broadcast" to "com.alvalio.app.data.PhoneSleepReceiver", "prefs" to "phone_sleep/on:boolean=true",
                "extras" to "com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT:sleepsegment=${now - 8 * 3_600_000}/${now - 600_000}/0;" +
                    "com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT:sleepclassify=${now / 1000 - 3600}/90/1/1",
            ),
            "stored: phone_sleep/nights = ${now - 8 * 3_600_000},${now - 600_000},segment", "stored: phone_sleep/readings = ${(now / 1000 - 3600) * 1000},90",
        )
    }

    /**
     * A transition in the extras makes the receiver store the time of the last move.
     */
    @Test
    fun walkingTransitionIsLogged() = assertShows(
        start("broadcast" to "com.alvalio.app.data.ActivityTransitionReceiver", "extras" to "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT:transition=7/0"),
        "stored: morning_stretch/last_move = ",
    )

    @Test
    fun dayChangeRebuildsTheStartedAppsState() {
        // Builds, starts and resumes MainActivity; idle() lets its initial state settle before it
        // is read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val before = activity.vm.stateFlow.value
        // The date change must make the view model rebuild its state once, which raises the
        // stateFlow value by exactly one.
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

    /**
     * The START action begins listening in the foreground.
     */
    @Test
    fun sleepSoundsListens() = assertShows(
        start("service" to "com.alvalio.app.audio.SleepSoundsService", "action" to "com.alvalio.app.sleepsounds.START"),
        "service com.alvalio.app.audio.SleepSoundsService: running | foreground Listening for sleep sounds",
    )

    @Test
    fun sleepSoundsCountsACoughOverASteadyFan() {
        // Night is a private nested class of SleepSoundsService, reached by reflection through its
        // (Long, SoundToggles) constructor and its add method.
        val nightClass = Class.forName("com.alvalio.app.audio.SleepSoundsService\$Night")
        val night = nightClass.getDeclaredConstructor(Long::class.java, SoundToggles::class.java).apply { isAccessible = true }.newInstance(0L, SoundToggles(true, true, true))
        // add takes a time in milliseconds and three doubles, the first being the sound level in
        // dB, and returns the EventKind it reports, if any.
        val add = nightClass.getDeclaredMethod("add", Long::class.java, Double::class.java, Double::class.java, Double::class.java).apply { isAccessible = true }
        // Two minutes of a fan 20 dB above the starting floor, then a cough over it.
        for (i in 0 until 1200) add.invoke(night, i * 100L, -40.0, 0.1, 0.5)
        // Three louder frames, 300 ms in all, at -15 dB, which is 25 dB over the fan.
        for (i in 1200 until 1203) add.invoke(night, i * 100L, -15.0, 0.2, 0.2)
        // The cough is reported on the first quiet frame after the burst, at 120,300 ms.
        assertEquals(EventKind.COUGH, add.invoke(night, 120_300L, -40.0, 0.1, 0.5))
    }

    /**
     * Started with no action, the walk service shows its foreground notice at zero steps.
     */
    @Test
    fun walkServiceCountsSteps() = assertShows(
        start("service" to "com.alvalio.app.data.WalkForegroundService"),
        "service com.alvalio.app.data.WalkForegroundService: running | foreground Counting steps | 0 steps",
    )

    @Test
    fun siteBlockingSetsUpTheVpn() {
        // WorkManager and AppStore are set up by hand here, because this test does not go through
        // freshProcess.
        initWorkManager(RuntimeEnvironment.getApplication())
        AppStore.init(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for AppStore to load; the test continues after the deadline
        // either way.
        while (!AppStore.ready.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Turns blocking on in the stored settings before the service starts.
        AppStore.update { it.copy(settings = it.settings.copy(enabled = true)) }
        // The tunnel line comes from the TunnelBuilder shadow named in the class's Config.
        assertShows(start("service" to "com.alvalio.app.blocker.DnsVpnService"), "service com.alvalio.app.blocker.DnsVpnService: running", "vpn: tunnel established")
    }

    /**
     * Each service is started with its own stop action in a separate run and must print that it
     * stopped.
     */
    @Test
    fun servicesStopOnTheirStopAction() = listOf(
        "audio.SanctuaryPlaybackService" to "sanctuary.STOP", "audio.MusicPlaybackService" to "music.STOP",
        "audio.SleepSoundsService" to "sleepsounds.STOP", "audio.WakeAlarmService" to "wake.STOP", "data.WalkForegroundService" to "WALK_CLEAR",
        "audio.BibleListeningService" to "bible.STOP", "live.LiveRoomService" to "live.LEAVE", "blocker.DnsVpnService" to "blocker.STOP",
    ).forEach { (service, action) ->
        assertShows(start("service" to "com.alvalio.app.$service", "action" to "com.alvalio.app.$action"), "service com.alvalio.app.$service: stopped")
    }

    @Test
    fun liveRoomServicePostsTheRoomsNotification() {
        // The user started a live room: RoomManager is in it, and the room's start request (its title, mic off) reaches the service.
        webservices.WebServices.start()
        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // startRoom must return null for the room to count as started; the group is made with the
        // signed-in uid in both of its user positions.
        assertEquals(null, runBlocking { RoomManager.startRoom(RuntimeEnvironment.getApplication(), LiveGroup(RoomInfo.LEAGUE, uid, "Live room", uid), "room-1") })
        // Extras are key=value pairs separated by ';', with :boolean marking a typed value.
        assertShows(
            start("service" to "com.alvalio.app.live.LiveRoomService", "extras" to "title=Live room;mic:boolean=false"),
            "service com.alvalio.app.live.LiveRoomService: running | foreground Live room | You're in a live room",
        )
    }

    @Test
    fun sanctuaryServicePostsThePlayingSession() {
        // The user pressed Play on a session of the sanctuary: its player runs and asks for the service.
        webservices.WebServices.start()
        // Looks the session up by id across the two catalogs' lazily built lists, keeping only
        // Session items.
        val session = listOf(SessionCatalog.primaryRotation.getValue(), SessionCatalog6.lazySessions.getValue()).flatMap { it as List<*> }.filterIsInstance<Session>().first { it.id == "kids_samuel_night" }
        // Starting playback through the controller means the service finds a playing session when
        // it starts.
        PlaybackController.start(RuntimeEnvironment.getApplication(), session, session.voice ?: "", session.narrator, 0.08f, 0, 0)
        assertShows(
            start("service" to "com.alvalio.app.audio.SanctuaryPlaybackService"),
            "service com.alvalio.app.audio.SanctuaryPlaybackService: running | foreground Samuel Hears God at Night | Playing",
        )
    }

    @Test
    fun musicServicePostsThePlayingHymn() {
        // The user tapped Amazing Grace among the library's hymns: the player plays the hymns from it (the phone's decoder, a minute each).
        webservices.WebServices.start()
        // Every media source reports a 60-second duration, so the shadow player can prepare the
        // tracks.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val hymns = runBlocking { LibraryRepository.loadLibrary(RuntimeEnvironment.getApplication(), "hymn", false) }
        // Each hymn becomes a track whose id is prefixed 'library:' and whose source is its audio
        // path.
        val tracks = hymns.map { PlayableTrack("library:${it.id}", it.title, it.artist, UriSource(it.audioPath)) }
        // Playback starts at Amazing Grace's index in the list.
        PlaybackManager.startPlayback(hymns.indexOfFirst { it.title == "Amazing Grace" }, RuntimeEnvironment.getApplication(), tracks, false)
        assertShows(
            start("service" to "com.alvalio.app.audio.MusicPlaybackService"),
            "service com.alvalio.app.audio.MusicPlaybackService: running | foreground Amazing Grace | ",
        )
    }

    @Test
    fun bibleListeningServiceReadsTheChapter() {
        // The user, unpaid, listens to John 3 from verse 1 of the King James Version, loaded before: the preview reads two verses
        // (the voice pack's clips on the phone's decoder), then pauses.
        webservices.WebServices.start()
        // Caches three chapters of 16 placeholder verses for John, so the service reads chapter 3
        // without loading anything.
        BibleStore.cachedBible = BookIndex("KJV", "King James Version", listOf("John" to List(3) { List(16) { "…" } }), emptyMap<String, String>())
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        BibleListeningController.start(RuntimeEnvironment.getApplication(), "KJV", "John", "John", 3, 1, false)
        assertShows(
            start("service" to "com.alvalio.app.audio.BibleListeningService"),
            "service com.alvalio.app.audio.BibleListeningService: running | foreground John 3 | Paused",
            "stored: bible_listening/used = 2",
        )
    }

    // Workers

    @Test
    fun planReminderPostsTheEndingPlan() = assertShows(
        start("worker" to "com.alvalio.app.data.PlanReminderWorker"),
        "worker com.alvalio.app.data.PlanReminderWorker: SUCCEEDED", "notification: Your Pathway plan ends in 3 days",
    )

    @Test
    fun habitNudgePostsTheUsualHabit() {
        // Resets WorkManager and HabitNudges so the worker runs against this test's Application.
        freshProcess()
        assertShows(
            start("worker" to "com.alvalio.app.data.HabitNudgeWorker", "extras" to "key=route:journal"),
            "notification: Time for Journal? | You usually open it around this time. Tap to go there.", "stored: alvalio_habits/last_nudge_day = ",
        )
    }

    @Test
    fun bloodPressureReminderAsksForTheMorningReading() {
        freshProcess()
        // Saves the reminder settings before the run; the worker then posts the morning reading
        // notice and enqueues its next run.
        BpReminderState.save(RuntimeEnvironment.getApplication(), BpReminderSettings(true, 480, 1200))
        assertShows(
            start("worker" to "com.alvalio.app.data.BpReminderWorker", "extras" to "tag=am"),
            "notification: Morning blood pressure | Before medicine and coffee: sit 5 minutes, then take 2 readings 1 minute apart.",
            "work: com.alvalio.app.data.BpReminderWorker ENQUEUED",
        )
    }

    @Test
    fun listenReminderOffersTheSlotsTrack() {
        freshProcess()
        // The on flag for the MORNING slot lets the worker post, then store when it sent and which
        // track it picked.
        assertShows(
            start("worker" to "com.alvalio.app.data.ListenReminderWorker", "extras" to "slot=MORNING", "prefs" to "listen_planner/on_MORNING:boolean=true"),
            "notification: Your morning prayer is ready | ", "stored: listen_planner/sent_MORNING = ", "stored: listen_planner/pick_MORNING = ",
            "work: com.alvalio.app.data.ListenReminderWorker ENQUEUED",
        )
    }

    @Test
    fun bedtimeDndEndsInTheMorning() {
        freshProcess()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Grants policy access so the app may change the interruption filter, then starts in
        // priority mode, as if bedtime DND were on.
        shadowOf(manager).setNotificationPolicyAccessGranted(true)
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        // Saved so the default zone can be put back in finally.
        val zone = TimeZone.getDefault()
        // Noon where the phone is, whatever the hour here.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
        try {
            assertShows(
                start("worker" to "com.alvalio.app.data.BedtimeDndWorker", "prefs" to "bedtime_dnd/enabled:boolean=true;bedtime_dnd/we_set:boolean=true"),
                "stored: bedtime_dnd/we_set = false",
            )
        } finally {
            TimeZone.setDefault(zone)
        }
        // The worker clears its we_set flag and sets the filter back to ALL.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, manager.currentInterruptionFilter)
    }

    @Test
    fun stepSyncReadsTheCounter() {
        freshProcess()
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        // Adds a step counter to the shadow SensorManager so the worker finds one.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(counter)
        // The phone's step counter answers the reading the worker asks for.
        thread {
            val deadline = System.currentTimeMillis() + 20_000
            while (sensors.listeners.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1200f)).setTimestamp(System.nanoTime()).build())
        }
        assertShows(start("worker" to "com.alvalio.app.data.StepSyncWorker"), "worker com.alvalio.app.data.StepSyncWorker: SUCCEEDED", "stored: step_guard/b_start = ")
    }

    @Test
    fun watchdogRestartsSiteBlocking() {
        freshProcess()
        // After freshProcess, WorkManager and AppStore are set up again for the watchdog.
        initWorkManager(RuntimeEnvironment.getApplication())
        AppStore.init(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        while (!AppStore.ready.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        AppStore.update { it.copy(settings = it.settings.copy(enabled = true)) }
        // The user who turned blocking on allowed the VPN then.
        ShadowVpnService.setPrepareResult(null)
        try {
            assertShows(start("worker" to "com.alvalio.app.blocker.BlockWatchdogWorker"), "service started: com.alvalio.app.blocker.DnsVpnService", "vpn: tunnel established")
        } finally {
            // A non-null Intent makes consent required again for later tests.
            ShadowVpnService.setPrepareResult(Intent())
        }
    }

    @Test
    fun safetyOutboxIsSent() {
        freshProcess()
        webservices.WebServices.start()
        runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
        SafetySharing.init(RuntimeEnvironment.getApplication())
        runBlocking { SafetySharing.createCircle() }
        // An action the app queued while the phone was offline.
        val queued = """[{"id":"queuedAction0000000000001","action":"due","kind":"","checkin":false,"createdAt":${System.currentTimeMillis()},"tries":0}]"""
        RuntimeEnvironment.getApplication().getSharedPreferences("alvalio_safety", 0).edit().putString("outbox", queued).commit()
        // Sending the action leaves the stored outbox as an empty array.
        assertShows(start("worker" to "com.alvalio.app.data.SafetyApiWorker"), "worker com.alvalio.app.data.SafetyApiWorker: SUCCEEDED", "stored: alvalio_safety/outbox = []")
    }

    @Test
    fun babyShareBringsInTheFamilysEntries() {
        freshProcess()
        val app = RuntimeEnvironment.getApplication()
        webservices.WebServices.start()
        // Adds a test key store provider so the encryption code can find that key store; finally
        // removes it by the AndroidKeyStore name.
        Security.addProvider(TestKeyStoreProvider())
        try {
            // The user signed in and shares the baby's log with the family.
            runBlocking { FirebaseAuth.getInstance().signInAnonymously().await() }
            val baby = runBlocking { BabyLogRepository.saveBaby(app, Baby("", "Ada", "2026-10-01", Gender.UNSET)) }
            // Sharing returns a code; getOrThrow fails the test if sharing failed.
            val code = runBlocking { ShareSession.startSharing(app, baby) }.getOrThrow()
            // Another phone of the family logs a feed.
            val keys = BackupCrypto.deriveFamilyKeys(BackupCrypto.decodeBase32(26, code)!!)
            val feed = BabyEvent(CareStrings.newId(System.currentTimeMillis()), baby, EventType.BOTTLE, System.currentTimeMillis() - 60_000, volumeMl = 90)
            // Wraps one put operation holding the encoded feed, with version 1.
            val ops = JSONObject().put("v", 1).put("ops", JSONArray().put(JSONObject().put("t", "put").put("e", CareStrings.encodeEntries(listOf(feed)))))
            synchronized(webservices.Services.families) {
                // The ops are gzipped, AES-GCM encrypted with the family key and a label naming
                // the family as associated data, then appended under the families lock to that
                // family's list on the server.
                webservices.Services.families.getValue(keys.familyId).add(BackupCrypto.encryptAesGcm(keys.key, BackupCrypto.gzip(ops.toString().toByteArray()), "alvalio-family-v1:${keys.familyId}"))
            }
            assertShows(
                start("worker" to "com.alvalio.app.data.BabyShareWorker"),
                "worker com.alvalio.app.data.BabyShareWorker: SUCCEEDED", "webservices: GET https://exampleapp.example/exampleapp/api/family/${keys.familyId}/events -> 200",
            )
            // The feed must arrive in the local snapshot with its id and 90 ml.
            assertEquals(listOf(feed.id to 90), runBlocking { BabyLogRepository.loadSnapshot(app) }.events.map { it.id to it.volumeMl })
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
    }

    @Test
    fun envWorkerStoresTheDay() {
        freshProcess()
        val out = start("worker" to "com.alvalio.app.data.EnvWorker")
        assertShows(out, "worker com.alvalio.app.data.EnvWorker: SUCCEEDED")
        // The days are kept encrypted with the device's key store (the start command's stand-in for it).
        val days = out.lines().first { it.startsWith("stored: env_log/days = ") }.substringAfter(" = ")
        // The stored days must decrypt to a JSON array whose first object starts with a d field.
        assertTrue(days, KeystoreEncryptedSerializer.decryptString(days)!!.startsWith("[{\"d\":\""))
    }

    @Test
    fun sundayReflectionEnqueuesTheNext() = assertShows(
        start("worker" to "com.alvalio.app.data.SundayReflectionWorker"),
        "worker com.alvalio.app.data.SundayReflectionWorker: SUCCEEDED", "work: com.alvalio.app.data.SundayReflectionWorker ENQUEUED",
    )

    @Test
    fun dayNudgePostsTheStreakNudge() {
        freshProcess()
        // The stored snapshot starts with today's date; with it, the streak kind posts its nudge,
        // records the send and enqueues its next run.
        assertShows(
            start("worker" to "com.alvalio.app.data.DayNudgeWorker", "extras" to "kind=streak", "prefs" to "day_nudges/snap=${java.time.LocalDate.now()}|0|0|false|5|false|true"),
            "notification: Your 5-day prayer streak ends tonight | A 1-minute prayer keeps it going. Tap to pray.",
            "stored: day_nudges/sent_streak = ", "work: com.alvalio.app.data.DayNudgeWorker ENQUEUED",
        )
    }

    @Test
    fun updateCheckAsksForTheLatestBuild() {
        freshProcess()
        // The check sends a GET for the app version, which must answer 200.
        assertShows(
            start("worker" to "com.alvalio.app.data.UpdateCheckWorker"),
            "webservices: GET https://app.example/api/app-version -> 200", "worker com.alvalio.app.data.UpdateCheckWorker: SUCCEEDED",
        )
    }

    @Test
    fun backupRunsWithTheStoredCode() {
        freshProcess()
        Security.addProvider(TestKeyStoreProvider())
        try {
            // The user turned the cloud backup on: its code is kept on this phone.
            assertTrue(runBlocking { CloudBackup.saveCloudCode(RuntimeEnvironment.getApplication(), "0123-4567-89ab-cdef-ghjk-mnpq") }.isSuccess)
            // A successful backup stores the time of its last run.
            assertShows(start("worker" to "com.alvalio.app.data.BackupWorker"), "worker com.alvalio.app.data.BackupWorker: SUCCEEDED", "stored: hs_vault/last_at = ")
        } finally {
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
