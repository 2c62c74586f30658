package com.alvalio.app.data

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.google.android.gms.location.FusedLocationProviderClient
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AudioFeedbackPlayer
import unnamed.DistanceFormat
import unnamed.DistanceUnit
import androidx.core.app.ServiceCompat
import unnamed.LiveWalk
import unnamed.LocationFixCallback
import unnamed.LocationFixListener
import unnamed.LocationTracker
import unnamed.NetworkFlagMonitor
import androidx.core.app.NotificationCompat
import unnamed.NotificationChannels
import unnamed.PaceZone
import unnamed.PlaceInfo
import unnamed.PrayedPlace
import unnamed.RecordParser
import unnamed.RoutePoint
import unnamed.ServiceStartCoroutine
import unnamed.StepTracker
import unnamed.StringResources
import unnamed.WalkEnvironment
import unnamed.WalkRecord
import unnamed.WalkSaveTask
import unnamed.WalkServiceStartCoroutine
import unnamed.WalkState
import unnamed.WalkStepRecorder
import unnamed.WorkoutAnnouncer
import unnamed.walkServiceInit
import unnamed.walkServiceTimeout

/**
 * Foreground service that counts steps and, for a walk started with "com.alvalio.app.WALK_RECORD"
 * (extras "venue", "plan", "auto", "prayer"), records it. The work sits in the small classes it
 * runs: walkServiceInit reads the settings and starts the session, location updates, heartbeat and
 * watchdog; WalkServiceStartCoroutine runs the step-counter loop that WalkStepRecorder feeds into
 * the session; walkServiceTimeout ends a walk after six hours; WalkSaveTask saves the finished walk,
 * posts the "walk_saved" notification and stops the service. Without a walk, [start] counts the
 * steps since the service started. The running instance is [WalkState.service], through which the
 * walk screens pause, discard or finish the walk.
 */
class WalkForegroundService : Service() {

    /** Main-thread scope of the walk; the prayer walk's place lookups run in it too. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // Settings read at the start of a walk.
    var distanceUnit: DistanceUnit = DistanceFormat.forCountry(Locale.getDefault().country)
    /** Faith content is on, so a saved walk the phone started itself asks whether it was a prayer walk. */
    var trackingEnabled = false
    /** Started by activity recognition rather than by the user. */
    var autoStarted = false
    /** The coach stays quiet while the prayer walk speaks aloud. */
    var voiceMuted = false

    /** Wall-clock start of the walk. */
    var sessionStartTime = 0L
    // elapsedRealtime of the last heartbeat, the last step reading with a walk, the last location fix
    // and the last notification post.
    var lastSeenTime = 0L
    var lastMovementTime = 0L
    var lastFixTime = 0L
    @JvmField var lastNotifyTime = 0L
    /** The step counter's total at the first reading; -1 until then. */
    var lastUpdateTime = -1L
    /** The whole distance units (km or mi) already marked with a tone. */
    val quietHourMarks = HashSet<Int>()

    var session: StepTracker? = null
    /** The last snapshot of the walk. */
    @JvmField var latestState = LiveWalk()
    /** The place the prayer walk last prayed for, and when (elapsedRealtime). */
    @JvmField var liveSnapshot: PlaceInfo? = null
    @JvmField var liveSnapshotTime = 0L
    var liveTracker: LocationTracker? = null
    var coachingPhraser: WorkoutAnnouncer? = null
    var tonePlayer: AudioFeedbackPlayer? = null

    // One of the two location sources: fused updates with Play services, else the GPS provider.
    var activityClient: FusedLocationProviderClient? = null
    var activityRequest: LocationFixCallback? = null
    var locationManager: LocationManager? = null
    var locationListener: LocationFixListener? = null
    /** The previous accepted fix, from which the distance walked is measured. */
    private var previousFix: Location? = null

    /** The step counter's running totals, as WalkStepRecorder reads them. */
    val commandChannel = Channel<Long>(Channel.UNLIMITED)
    private var stepListener: SensorEventListener? = null
    private var trackingJob: Job? = null
    /** The heartbeat. */
    var loopJob: Job? = null
    var isRecording = false
    var isStopping = false

    /** Device conditions the trust report sends; refreshed when a walk starts. */
    val locationGuard = NetworkFlagMonitor(this)

    // The names the walk screens use for the same state.
    var currentSession: StepTracker? by this::session
    val currentWalk: StepTracker? get() = session
    var timerJob: Job? by this::loopJob
    var stepTracker: LocationTracker? by this::liveTracker
    var lastSample: PlaceInfo? by this::liveSnapshot
    var isRunning: Boolean by this::isRecording
    var startedAtMillis: Long by this::lastFixTime

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start request must be answered with startForeground, so it is repeated here.
        enterForeground()
        WalkState.service = this
        when (intent?.action) {
            ACTION_RECORD -> if (!isRecording) startRecording(intent)
            ACTION_FINISH -> finishWalk()
            // Step counting alone ends; a walk being recorded goes on.
            ACTION_CLEAR -> if (session == null && !isRecording) stopSelf()
        }
        if (trackingJob == null) trackingJob = scope.launch(block = WalkServiceStartCoroutine(this))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        stopTracking()
        liveTracker?.stop()
        liveTracker = null
        tonePlayer?.cancelPending()
        tonePlayer = null
        commandChannel.close()
        if (WalkState.service === this) WalkState.service = null
        super.onDestroy()
    }

    private fun startRecording(intent: Intent) {
        isRecording = true
        val venue = WalkEnvironment.entries.firstOrNull { it.name == intent.getStringExtra("venue") } ?: WalkEnvironment.OUTDOOR
        val plan = RecordParser.findPlan(intent.getStringExtra("plan"))
        autoStarted = intent.getBooleanExtra("auto", false)
        val prayer = intent.getBooleanExtra("prayer", false)
        // Indoors the walk is measured by steps alone.
        val fineLocation = venue == WalkEnvironment.OUTDOOR &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        quietHourMarks.clear()
        scope.launch { walkServiceInit(this@WalkForegroundService, venue, plan, fineLocation, prayer) }
        scope.launch { walkServiceTimeout(this@WalkForegroundService) }
        scope.launch { runCatching { ServiceStartCoroutine(this@WalkForegroundService).invoke() } }
    }

    /** Registers the step counter and runs WalkStepRecorder over its readings until cancelled. */
    suspend fun runTrackingLoop() {
        val sensorManager = getSystemService(SensorManager::class.java)
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                commandChannel.trySend(event.values[0].toLong())
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        if (sensor != null) {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            stepListener = listener
        }
        try {
            coroutineScope { with(WalkStepRecorder(this@WalkForegroundService)) { run() } }
        } finally {
            sensorManager?.unregisterListener(listener)
            stepListener = null
        }
    }

    /**
     * Once a second: brings the session up to date, publishes its snapshot, speaks the plan's cues,
     * marks each whole km or mile with a tone and refreshes the notification.
     */
    suspend fun runHeartbeat() {
        while (true) {
            val s = session ?: return
            val now = SystemClock.elapsedRealtime()
            val live = synchronized(s) {
                s.update(now)
                s.snapshot(now)
            }
            lastSeenTime = now
            latestState = live
            WalkState.updateLiveWalk(live)
            val cue = coachingPhraser?.nextAnnouncement(live.plan, live.cursor, voiceMuted)
            val unitMetres = if (distanceUnit == DistanceUnit.MILES) 1609.344 else 1000.0
            val wholeUnits = (live.distanceM / unitMetres).toInt()
            if (cue != null || (wholeUnits > 0 && quietHourMarks.add(wholeUnits))) {
                val player = tonePlayer ?: AudioFeedbackPlayer(this).also { tonePlayer = it }
                player.playTone(if (cue != null) 1 else 2)
                if (cue != null) player.speak(StringResources.resolve(cue))
            }
            postProgressNotification(live, live.steps)
            delay(1_000L)
        }
    }

    /**
     * The step counter may hold readings back in a batch while the screen is off; after 10 s
     * without one, the watchdog asks for the batch.
     */
    suspend fun runStepWatchdog() {
        while (true) {
            delay(10_000L)
            if (session == null) return
            val listener = stepListener ?: continue
            if (SystemClock.elapsedRealtime() - lastMovementTime > 10_000L) {
                getSystemService(SensorManager::class.java)?.flush(listener)
            }
        }
    }

    /** A location fix from either source: feeds the session's distance, speed and route, and the prayer walk. */
    fun onLocationFix(location: Location) {
        val now = SystemClock.elapsedRealtime()
        lastFixTime = now
        val s = session ?: return
        synchronized(s) {
            s.lastFix = now
            s.temperature = if (location.hasAccuracy()) location.accuracy else null
            if (location.hasSpeed()) {
                s.fallbackSpeed = location.speed
                s.cadenceSamples.addLast(Pair(now, location.speed))
            }
            // Fixes worse than 35 m, and fixes while paused, add no distance or route.
            if (!s.paused && location.hasAccuracy() && location.accuracy <= 35f) {
                val previous = previousFix
                val metres = previous?.distanceTo(location) ?: 0f
                // Under 3 m is GPS jitter while standing.
                if (previous == null || metres >= 3f) {
                    s.odometer += metres
                    if (previous != null) s.lastMove = now
                    previousFix = location
                    s.addPoint(location.latitude, location.longitude, previous == null)
                }
                s.speedSamples.addLast(Pair(now, s.odometer))
                // A minute of samples is enough for the speed window.
                while (s.speedSamples.size > 2 && now - (s.speedSamples.peekFirst() as Pair<*, *>).first as Long > 60_000L) s.speedSamples.removeFirst()
                while (s.cadenceSamples.size > 2 && now - (s.cadenceSamples.peekFirst() as Pair<*, *>).first as Long > 60_000L) s.cadenceSamples.removeFirst()
            }
        }
        liveTracker?.onLocation(
            location.latitude, location.longitude, location.accuracy,
            if (location.hasSpeed()) location.speed else null, now, location.time,
        )
    }

    /** Removes the location updates, whichever source was started. */
    fun stopTracking() {
        val client = activityClient
        val callback = activityRequest
        if (client != null && callback != null) runCatching { client.removeLocationUpdates(callback) }
        activityClient = null
        activityRequest = null
        val manager = locationManager
        val listener = locationListener
        if (manager != null && listener != null) runCatching { manager.removeUpdates(listener) }
        locationManager = null
        locationListener = null
        previousFix = null
    }

    /** Ends the walk and saves it; WalkSaveTask stops the service when it is done. */
    fun finishWalk() {
        if (isStopping) return
        val s = session
        if (s == null) {
            stopSelf()
            return
        }
        isStopping = true
        loopJob?.cancel()
        val now = SystemClock.elapsedRealtime()
        val live = synchronized(s) {
            s.update(now)
            s.snapshot(now)
        }
        val prayed: List<PrayedPlace> = liveTracker?.stop().orEmpty()
        liveTracker = null
        stopTracking()
        session = null
        val route = live.route.filterIsInstance<RoutePoint>()
        val plan = live.plan
        val guided = plan.phases.isNotEmpty()
        val walk = WalkRecord(
            UUID.randomUUID().toString().replace("-", ""), sessionStartTime, System.currentTimeMillis(), live.venue, plan.id,
            live.activeSec, live.stillSec, live.distanceM.roundToInt(), live.steps, live.bandSec,
            if (live.activeSec > 0) live.distanceM / live.activeSec * 3.6 else 0.0,
            // The share of main-phase steps at or above the plan's target pace.
            if (guided && s.mainSteps > 0) 100 * s.mainPowerSteps / s.mainSteps else null,
            if (guided) s.warmUpSeen else null,
            if (guided) s.coolDownSeen else null,
            live.kcal, route.size >= 2, null,
            (live.bandSec.getOrNull(PaceZone.POWER.ordinal) as? Number)?.toInt() ?: 0,
            live.vehicleSec, autoStarted, prayed.size,
            // Step length in mm, from the session's calibration sums: the estimated stride scaled by
            // the distance GPS measured over the predicted distance in the windows walked outdoors.
            if (s.sumSteps >= 100 && s.sumEnergy > 0.0) (s.calibration.estimatedStride() * s.sumDistance / s.sumEnergy * 1000.0).roundToInt() else 0,
        )
        // A walk of under a minute is not kept.
        val task = WalkSaveTask(live.activeSec >= 60, this, walk, route, prayed, true)
        scope.launch { with(task) { execute() } }
    }

    /** Re-posts the notification at once, as when the prayer walk's state changes. */
    fun updateNotification() {
        lastNotifyTime = 0L
        postProgressNotification(latestState.takeIf { it.started }, latestState.steps)
    }

    /**
     * Posts the walk's progress, at most every 5 s unless [lastNotifyTime] was reset: the walk in
     * [minutesOverride], or, without a walk, [stepsSinceUpdate] steps.
     */
    fun postProgressNotification(minutesOverride: LiveWalk?, stepsSinceUpdate: Int) {
        val now = SystemClock.elapsedRealtime()
        if (lastNotifyTime != 0L && now - lastNotifyTime < 5_000L) return
        lastNotifyTime = now
        runCatching {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification(minutesOverride, stepsSinceUpdate))
        }
    }

    private fun enterForeground() {
        createChannelIfNeeded()
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION else 0
        try {
            ServiceCompat.startForeground(
                this, NOTIFICATION_ID,
                buildNotification(latestState.takeIf { it.started }, latestState.steps), type,
            )
        } catch (_: Throwable) {
            // A refused foreground start leaves the count running while the app is open.
        }
    }

    private fun buildNotification(live: LiveWalk?, steps: Int): Notification {
        val openPending = PendingIntent.getActivity(
            this, 7777,
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("open_route", "walk_live"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val builder = NotificationCompat.Builder(this, "walk_session")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentIntent(openPending)
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        builder.setShowWhen(false)
        builder.setCategory(Notification.CATEGORY_WORKOUT)
        if (live == null) {
            builder.setContentTitle(StringResources.resolve("Counting steps"))
            builder.setContentText(StringResources.resolve("$steps steps"))
            return builder.build()
        }
        val distance = live.distanceM / (if (distanceUnit == DistanceUnit.MILES) 1609.344 else 1000.0)
        builder.setContentTitle(
            StringResources.resolve(if (live.paused) "Walk paused" else "Walking \u00b7 ${RecordParser.formatDuration(live.activeSec)}")
        )
        val place = liveSnapshot?.takeIf { SystemClock.elapsedRealtime() - liveSnapshotTime < 120_000L }
        builder.setContentText(
            when {
                place != null -> StringResources.resolve("Praying for ${place.name.ifBlank { place.kind.label }}")
                // A location source is on but has given no fix yet.
                (activityClient != null || locationManager != null) && lastFixTime == 0L ->
                    StringResources.resolve("Finding GPS\u2026 \u00b7 ${live.steps} steps")
                else -> "${String.format(Locale.getDefault(), "%.2f", distance)} ${distanceUnit.suffix} \u00b7 ${StringResources.resolve("${live.steps} steps")}"
            }
        )
        builder.addAction(
            android.R.drawable.ic_menu_close_clear_cancel,
            StringResources.resolve("Finish"),
            PendingIntent.getService(
                this, 1,
                Intent(this, WalkForegroundService::class.java).setAction(ACTION_FINISH),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
        )
        return builder.build()
    }

    private fun createChannelIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (NotificationChannels.getSessionChannel(nm) == null) {
            val channel = NotificationChannels.createSessionChannel(StringResources.resolve("Walk in progress"))
            NotificationChannels.setSessionChannelDescription(channel)
            nm.createNotificationChannel(channel)
        }
    }

    companion object {
        /** Read by callers before they start or clear the service, which loads the class. */
        const val NO_FLAGS = 0
        private const val NOTIFICATION_ID = 7777
        private const val ACTION_RECORD = "com.alvalio.app.WALK_RECORD"
        private const val ACTION_FINISH = "com.alvalio.app.WALK_FINISH"
        private const val ACTION_CLEAR = "com.alvalio.app.WALK_CLEAR"

        /** Starts counting steps in the foreground, without recording a walk. */
        @JvmStatic
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, WalkForegroundService::class.java))
        }

        /** Ends step counting started by [start]; a walk being recorded is left running. */
        @JvmStatic
        fun clear(context: Context) {
            if (WalkState.service == null) return
            runCatching { context.startService(Intent(context, WalkForegroundService::class.java).setAction(ACTION_CLEAR)) }
        }
    }
}
