/*
 * Hosts the Compose UI over one shared AppViewModel, and does the process-wide setup: a
 * notification channel, cached voice-pace and tool-plan values, and the step sensor. Every
 * incoming intent passes through safeRoute's allowlist before the view model opens it as a route.
 * onStart and onStop act as a pair: the first records the session open, pings presence, registers
 * the step listener and the day-change receiver; the second reverses them. Step readings go from
 * onSensorChanged through a throttle into dailyCounterReset. lastForwardedSteps, lastForwardedAt
 * and latestSensorTotal carry state between the sensor callback and onStop, which sends any
 * held-back total.
 */
package com.alvalio.app

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.EnvWorker
import com.alvalio.app.data.StepSyncWorker

import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import unnamed.activityStartedJob
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.MainActivityJob
import unnamed.AppStrings
import unnamed.AppVoiceInstanceDto
import androidx.activity.ComponentActivity
import unnamed.NotificationChannels2
import unnamed.ComposeContent
import androidx.core.content.ContextCompat
import unnamed.CutoutMode
import unnamed.DayChangeReceiver
import androidx.activity.enableEdgeToEdge
import unnamed.SleepSoundsStore
import unnamed.AlvaLioNavHost
import unnamed.AlvaLioRegistry
import unnamed.AlvaLioTheme
import unnamed.AlvaLioVoicePace
import unnamed.JoinLinkParser
import unnamed.LazyValue
import androidx.lifecycle.lifecycleScope
import unnamed.PermissionRequester
import unnamed.LocalJourneyMode
import androidx.work.PeriodicWorkRequest
import unnamed.PresencePing
import unnamed.PresenceTracker
import unnamed.RegistryRefresh
import androidx.lifecycle.whenStarted
import unnamed.KeyManagerFactory
import unnamed.RouteSealer
import unnamed.dailyCounterReset
import unnamed.PeriodicRefreshJob
import unnamed.SystemBarsEffect
import unnamed.TabletFrame
import unnamed.ThemeMode
import unnamed.ToolRegistry
import unnamed.UsageSession
import unnamed.SessionUpload
import unnamed.consentGiven
import unnamed.context
import unnamed.flush
import unnamed.heartbeatJob
import unnamed.record
import unnamed.reset
import unnamed.sessionStartedAt
import unnamed.dailyReminder
import unnamed.softPadLabel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import unnamed.VoicePaceRefresh
import androidx.work.Constraints
import androidx.work.WorkManager
import androidx.work.NetworkType
import unnamed.copy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity(), SensorEventListener {

    /**
     * Built from this activity's ViewModelStore, factory and creation extras, so the same
     * AppViewModel survives configuration changes. The view model is created on the first read of
     * vm.
     */
    private val vmDelegate: Lazy<AppViewModel> = ViewModelLazy(
        AppViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val vm: AppViewModel
        get() = vmDelegate.value

    private var sensorManager: SensorManager? = null
    private var stepSensor: Sensor? = null
    /**
     * A plain field, so it resets when the activity is recreated and the permission check can run
     * again.
     */
    private var permissionsAsked = false
    /**
     * Keeps onStart from registering the receiver twice and onStop from unregistering it when it
     * isn't registered.
     */
    private var dayReceiverRegistered = false
    /**
     * -1 means no reading has been forwarded yet, and onSensorChanged then forwards the next
     * reading whatever its value.
     */
    private var lastForwardedSteps: Long = -1L
    private var lastForwardedAt: Long = 0L
    /**
     * Holds the newest reading even when the throttle skips it, so onStop can send it. While it is
     * -1, onStop has nothing to send.
     */
    private var latestSensorTotal: Long = -1L

    /** Refreshes sensor and reminder state once the runtime permission dialog closes. */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _: Map<String, Boolean> ->
        vm.setAutoSync(hasStepPermission())
        // Runs whether the user granted or denied. registerStepSensor checks the permission
        // itself, so after a denial it simply returns.
        registerStepSensor()
        KeyManagerFactory.scheduleDailyReminder(this, vm.uiState.value.user.dailyReminder)
    }

    /** Listens for date, time and time-zone changes while the activity is started (see onStart/onStop). */
    private val dayChangeReceiver = DayChangeReceiver(this)

    /**
     * Below Android Q, activity recognition is not a runtime permission, so it counts as granted.
     */
    private fun hasStepPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED

    private fun registerStepSensor() {
        // On a device with no step counter, no listener is set and neither sync is scheduled.
        val sensor = stepSensor ?: return
        if (!hasStepPermission()) return
        // Unregistering first leaves a single registration, even though onStart, the permission
        // callback and requestPermissionsIfNeeded may all call this.
        sensorManager?.unregisterListener(this)
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        // Periodic background sync so steps record even when the app is closed.
        val request = PeriodicWorkRequest.Builder(StepSyncWorker::class.java, 15L, TimeUnit.MINUTES).build()
        // With KEEP, an existing schedule stays as it is, so repeated calls don't restart the
        // 15-minute period.
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork("alvalio_step_sync", ExistingPeriodicWorkPolicy.KEEP, request)
        val appContext = applicationContext.applicationContext
        // Starts an immediate one-off sync on a new Default-dispatcher scope that is not tied to
        // this activity. It passes only the application context.
        CoroutineScope(Dispatchers.Default).launch { StepSyncWorker.sync(appContext) }
    }

    /**
     * Asks for permissions at most once per activity instance. The list holds only the permissions
     * that are missing on versions where they are runtime permissions.
     */
    fun requestPermissionsIfNeeded() {
        if (permissionsAsked) return
        permissionsAsked = true
        val needed = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    this@MainActivity, Manifest.permission.ACTIVITY_RECOGNITION
                ) != PackageManager.PERMISSION_GRANTED
            ) add(Manifest.permission.ACTIVITY_RECOGNITION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    this@MainActivity, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) add(Manifest.permission.POST_NOTIFICATIONS)
        }
        // When nothing is missing, it does the same follow-up as the launcher callback, without
        // showing a dialog.
        if (needed.isEmpty()) {
            registerStepSensor()
            // Nothing left to ask: schedule the saved daily reminder right away.
            KeyManagerFactory.scheduleDailyReminder(this, vm.uiState.value.user.dailyReminder)
        } else {
            permissionLauncher.launch(needed.toTypedArray())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Honour the display cutout (camera hole / notch) so top bars
        // aren't pushed behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reassigning the changed attributes is what makes the window apply the new cutout
            // mode.
            window.attributes = window.attributes.also {
                CutoutMode.applyShortEdges(it)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java)
            NotificationChannels2.noOp()
            val channel = NotificationChannels2.createDailyFaithChannel(AppStrings.localize("Daily faith reminders"))
                .apply { description = "Your daily prayer, verse and streak reminder" }
            notificationManager.createNotificationChannel(channel)
        }
        run {
            // Voice pace: restore the saved choice and speed scale, then refresh them.
            val sp = applicationContext.getSharedPreferences("voice_pace", Context.MODE_PRIVATE)
            // A saved name that matches no entry gives null, the same as having nothing saved.
            AlvaLioVoicePace.instance =
                sp.getString("choice", null)
                    ?.let { choice -> AppVoiceInstanceDto.entries.firstOrNull { it.name == choice } }
            // A scale outside 0.7–1.3 falls back to 1.0. For example, a saved 1.5 becomes 1.0,
            // while 0.9 is kept.
            AlvaLioVoicePace.scale =
                sp.getFloat("server", 1.0f)
                    .let { if (it in 0.7f..1.3f) it else 1.0f }
            AlvaLioVoicePace.scope.launch(block = VoicePaceRefresh(sp, null))
            run {
                // Cached free / paid tool sets, limited to known tool names, then refreshed.
                val rsp = applicationContext.getSharedPreferences("plan_overrides", Context.MODE_PRIVATE)
                // Names missing from ToolRegistry.enumNames are dropped, so an entry for a removed
                // tool never reaches the registry.
                val freeCache = rsp.getStringSet("free", emptySet()).orEmpty()
                    .filter { it in ToolRegistry.enumNames }.toSet()
                AlvaLioRegistry.freeSet = freeCache
                val paidCache = rsp.getStringSet("paid", emptySet()).orEmpty()
                    .filter { it in ToolRegistry.enumNames }.toSet()
                AlvaLioRegistry.paidSet = paidCache
                // The cached sets are assigned before this refresh starts, so the first screen
                // already has values.
                ToolRegistry.scope.launch(block = RegistryRefresh(rsp, this@MainActivity, null))
            }
        }

        try {
            // Any failure here is swallowed, so it cannot stop onCreate.
            SleepSoundsStore.getNights(this)
        } catch (ignored: Throwable) {
        }

        // If the service is missing or of another type, manager is null. Then stepSensor is null
        // and hasStepSensor is false.
        val manager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensorManager = manager
        stepSensor = manager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        vm.mutableUiState.update { it.copy(hasStepSensor = stepSensor != null) }

        // whenStarted suspends the request until the lifecycle reaches STARTED.
        lifecycleScope.launch(
            block = { lifecycle.whenStarted { PermissionRequester(this@MainActivity).request() } }
        )
        lifecycleScope.launch { activityStartedJob(this@MainActivity) }

        // Deep link as an Activity intent reaching the internal route grammar.
        if (savedInstanceState == null) {
            // Skipped when the activity is recreated, so a rotation does not open the deep link
            // again.
            vm.openRoute(safeRoute(intent))
        }
        run {
            // If getInstance throws, the error is swallowed and this schedule is skipped.
            // Otherwise KEEP leaves an existing schedule alone.
            val wm = runCatching { WorkManager.getInstance(applicationContext) }.getOrNull()
            wm?.enqueueUniquePeriodicWork(
                "env_log_every_3h",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(EnvWorker::class.java, 3L, TimeUnit.HOURS)
                    .setConstraints(
                        Constraints(NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, LinkedHashSet<Constraints.ContentUriTrigger>().toSet())
                    )
                    .build()
            )
        }

        lifecycleScope.launch { MainActivityJob(this@MainActivity)() }

        setContent {
            val state by vm.uiState.collectAsState()
            // Both LIGHT and PEARL count as a light theme for the system bars.
            val light = state.themeMode == ThemeMode.LIGHT || state.themeMode == ThemeMode.PEARL
            // Re-run whenever the theme switches between light and dark.
            LaunchedEffect(light, SystemBarsEffect(this@MainActivity, light, null))
            // The theme wraps a provider that supplies the user's softPadLabel as
            // LocalJourneyMode. Inside it, TabletFrame holds the navigation host.
            AlvaLioTheme(state.themeMode) {
                CompositionLocalProvider(
                    LocalJourneyMode provides state.user.softPadLabel
                ) {
                    TabletFrame {
                        AlvaLioNavHost(vm)
                    }
                }
            }
        }

    }

    /**
     * The one place an external string becomes a navigation route.
     * Nothing passes unless it is on the allowlist below (sealed routes also
     * need a matching seal). Unknown → null (open the app home), never an
     * injected route.
     */
    private fun safeRoute(intent: Intent?): String? {
        // Once an intent carries a data URI, only the URI rules apply. A URI that matches none of
        // them returns null, even if an open_route extra is present.
        intent?.data?.let { uri ->
            val scheme = uri.scheme
            val host = uri.host
            val path = uri.path
            if (scheme.equals("alvalio", ignoreCase = true)
                && host.equals("open", ignoreCase = true)
                && path == "/pricing"
            ) return "pricing"
            // If the query is missing or JoinLinkParser.parse returns null, the code falls through
            // to the next rule and then to null.
            if (scheme.equals("https", ignoreCase = true)
                && host.equals("faithwalk.example", ignoreCase = true)
                && (path == "/join" || path == "/join/")
            ) uri.encodedQuery?.let { query -> JoinLinkParser.parse(query)?.let { return JoinLinkParser.toRoute(it) } }
            // Custom-scheme join links carry their data only in the query, so the path must be
            // empty or "/".
            if (scheme.equals("alvalio", ignoreCase = true)
                && host.equals("join", ignoreCase = true)
                && (path.isNullOrEmpty() || path == "/")
            ) uri.encodedQuery?.let { query ->
                JoinLinkParser.parse(query)?.let { return JoinLinkParser.toRoute(it) }
            }
            return null
        }
        // Used only when the intent has no data URI.
        intent?.getStringExtra("open_route")?.let { extra ->
            var route = extra
            // These two routes need a seal computed by RouteSealer for this exact route string,
            // compared as UTF-8 bytes.
            if (route == "walk_live?go=1" || route.startsWith("live_room?")) {
                val seal = intent.getStringExtra("open_route_seal")
                val sealed = seal != null && MessageDigest.isEqual(
                    RouteSealer.seal(this, route).toByteArray(Charsets.UTF_8),
                    seal.toByteArray(Charsets.UTF_8)
                )
                // Without a valid seal, "walk_live?go=1" is reduced to "walk_live", and any
                // live_room query returns null. A sealed route is kept as it is but must still
                // match the allowlist below.
                if (!sealed) {
                    // Without a valid seal only the plain walk_live screen may open.
                    if (route != "walk_live?go=1") return null
                    route = "walk_live"
                }
            }
            // Freedom's inner screens and the numbers and habits logs.
            if (Pattern.compile("^(freedom_setup|freedom_slip|freedom_plan|freedom_insights|freedom_settings|numbers|habits)$").matcher(route).matches()) return route
            // A mind track's days.
            if (Pattern.compile("^mind_track/[a-z0-9_]{1,40}$").matcher(route).matches()) return route
            // The account screen, which profile and onboarding also open.
            if (route == "account") return route
            // Parameterised entries accept a single fixed query shape. bible needs book and then
            // ch with 1–3 digits. live_room needs ct, cid and rid in that order. Any other order
            // or any extra parameter is rejected.
            if (Pattern.compile("^(bring_data|calm_check|challenges|cycle_circles|cycle_log|duels|faith_leagues|family_relay|form_coach|health_connect|how_it_works|leagues|legal/(privacy|terms)|mens_health|partner_coaching|pray_about|preg_tools|profile|rewards|symptom_severity|testimony_wall|walk|breath_prayer|spatial_sanctuary|adaptive_coach|fasting|about_you|strength_log|mind_tracks|true_stories|app_update|plans|faith|audio|coach|trends|health_helper|programs|vitality|blood_pressure|cycle|habit_circles|devotional|journal|chat|prayer_list|prayer_garden|headaches|backup|temperature|rhythms|sermon_topics|bible_sermons|men_care|women_care|men_mood|her_cycle|bible_quiz|year_review|my_reminders|food_water|verses|journeys|prayer_walk|mindful_walk|walk_session|breath_pace|bible_walk|bible_highlights|kids|skin_journal|new_parents|baby|body|freedom|freedom_urge|freedom_partner|freedom_block|safety|music|sleep|weekly_report|morning_light|wake_alarm|bible(\\?book=[A-Za-z0-9%]{1,60}&ch=\\d{1,3})?|ancient|bible_highlights|pricing|reading_together|reading_together/[A-Za-z0-9]{6,40}|church|church/[A-Za-z0-9]{6,40}|sermon_notes|sanctuary/[a-z0-9_]{1,40}|season/[a-z0-9_]{1,40}|walk_live(\\?go=1)?|walk_summary/[a-z0-9_]{1,40}|walk_stats|coach_routine/[a-z0-9_]{1,40}|live_room(\\?ct=(habit|cycle|family|faith)&cid=[A-Za-z0-9_-]{6,64}&rid=[A-Za-z0-9_-]{6,64})?)$")
                    .matcher(route).matches()
            ) return route
        }
        // Reached when the intent has no URI and no extra, or when the extra matches no rule.
        return null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later getIntent calls return this one. The route is
        // opened even when it is null.
        setIntent(intent)
        vm.openRoute(safeRoute(intent))
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Events from other sensors, or null events, are ignored. The value is the counter's
        // cumulative total, converted to Long.
        val total = event?.takeIf { it.sensor?.type == Sensor.TYPE_STEP_COUNTER }
            ?.values?.get(0)?.toLong() ?: return
        // Throttle: forward the first reading, every 10+ steps, a counter reset,
        // or at least every 15 seconds.
        latestSensorTotal = total
        val now = System.currentTimeMillis()
        // For example, if 100 was forwarded at time t: 105 at t+5 s is held back, 110 is
        // forwarded, 50 is forwarded (a counter reset), and 101 at t+15 s is forwarded.
        if (lastForwardedSteps < 0 ||
            total - lastForwardedSteps >= 10L ||
            total < lastForwardedSteps ||
            now - lastForwardedAt >= 15000L
        ) {
            lastForwardedSteps = total
            lastForwardedAt = now
            // Launched on the view model's scope, so the update is not cancelled with this
            // activity.
            vm.viewModelScope.launch { dailyCounterReset(vm, total) }
        }
    }

    /**
     * Accuracy changes play no part in step counting.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onStart() {
        super.onStart()
        val sessionContext = UsageSession.context
        // Session events are recorded only when a session context exists and logging is enabled.
        // Consent must be exactly true; null counts as no consent.
        if (sessionContext != null && UsageSession.enabled) {
            if (UsageSession.consentGiven(sessionContext) == true) {
                synchronized(UsageSession.lock) {
                    UsageSession.record(System.currentTimeMillis(), "app_open")
                }
                UsageSession.flush(sessionContext)
            }
            // The old heartbeat is cancelled before the new one starts, so only one runs at a
            // time.
            UsageSession.heartbeatJob?.cancel()
            UsageSession.heartbeatJob = UsageSession.scope.launch(block = PeriodicRefreshJob())
        }
        val now = System.currentTimeMillis()
        // lastPingAt is shared and set before the ping is launched, so opens less than 15 s apart
        // send a single ping.
        if (now - PresenceTracker.lastPingAt >= 15000L) {
            PresenceTracker.lastPingAt = now
            PresenceTracker.scope.launch(block = PresencePing(null, applicationContext, "open"))
        }
        // Checked again on every start, because the permission may have changed in system settings
        // while the app was in the background.
        vm.setAutoSync(hasStepPermission())
        registerStepSensor()
        vm.bumpCounter()
        vm.toggleSharing(false)
        // The day-change receiver lives only while the activity is started.
        if (!dayReceiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            }
            // 4 = not exported
            ContextCompat.registerReceiver(
                this,
                dayChangeReceiver,
                filter,
                4
            )
            dayReceiverRegistered = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (dayReceiverRegistered) {
            // A failure to unregister is swallowed. The flag is cleared either way.
            runCatching { unregisterReceiver(dayChangeReceiver) }
            dayReceiverRegistered = false
        }
        // Stop listening to the step counter while in the background.
        sensorManager?.unregisterListener(this)
        val sessionContext = UsageSession.context
        if (sessionContext != null) {
            // The heartbeat stops whenever a session context exists, even if logging is disabled.
            UsageSession.heartbeatJob?.cancel()
            UsageSession.heartbeatJob = null
            if (UsageSession.enabled) {
                if (UsageSession.consentGiven(sessionContext) == true) {
                    synchronized(UsageSession.lock) {
                        UsageSession.record(System.currentTimeMillis(), "app_close")
                    }
                    UsageSession.flush(sessionContext)
                }
                // After the upload starts, the session fields are cleared so the next onStart
                // begins a new session.
                UsageSession.scope.launch(block = SessionUpload(2, null))
                UsageSession.sessionStartedAt = 0L
                UsageSession.currentScreen = ""
                UsageSession.reset()
            }
        }
        // No close ping is sent for a configuration change such as a rotation. Unlike the open
        // ping, this ping has no time throttle.
        if (!isChangingConfigurations) {
            PresenceTracker.scope.launch(block = PresencePing(null, applicationContext, "close"))
        }
        // Sends the last reading the throttle held back. For example, if 100 was forwarded and 107
        // is the latest, 107 is sent. A latest total below the forwarded one, as after a counter
        // reset, is not sent here.
        latestSensorTotal.takeIf { it > lastForwardedSteps }?.let {
            lastForwardedSteps = it
            lastForwardedAt = System.currentTimeMillis()
            vm.viewModelScope.launch { dailyCounterReset(vm, it) }
        }
    }
}
