package unnamed

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.SleepSegmentEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkInfo
import androidx.work.WorkManagerInitializer
import androidx.startup.AppInitializer
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ServiceController
import com.alvalio.app.MainActivity
import java.io.File
import java.security.Security
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The start command (README): the host's part of starting the app under Robolectric. The system
 * properties given to Maven say what to start: `route` (the open_route extra), `link` (a deep
 * link), `service`, `broadcast` (an action or a receiver's class) or `worker` (class names), with
 * `action` (the intent's action, given with a service's or receiver's class) and `extras` as `name=value;...` (`name:long=value`, `name:int=value`, `name:boolean=value` for
 * typed ones; `transition`, `sleepsegment` and `sleepclassify` for what Play services' activity recognition delivers).
 * `press` (`label;...`) presses a route's buttons in order, as a tap does (pressShown), answering the app's permission requests as a user who allows them. `prefs` and `store` (`file/key:type=value;...`) write shared preferences and DataStores before the job. It prints what came
 * back: for a service, broadcast or worker also the services and activities the job started (which it runs, as the host
 * does), each service's state and foreground notification, a placed widget's texts and the stored values that changed.
 * Run only by name (`-Dtest=Start`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TunnelBuilder::class])
class Start {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        webservices.WebServices.start()
        // Robolectric has no AndroidKeyStore: the device's key store stands in, as in the tests.
        Security.addProvider(TestKeyStoreProvider())
        val p = { name: String -> System.getProperty(name)?.takeIf { it.isNotBlank() } }
        initWorkManager(context)
        store(p("prefs"), p("store"))
        TunnelBuilder.peer = null
        // A job runs for a user who set it up, and so granted the permissions the app asked for (notifications, activity recognition, ...).
        if (p("route") == null && p("link") == null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty())
        var before = stored()
        when {
            p("service") != null -> runService(withExtras(Intent().setClassName(context, p("service")!!).setAction(p("action"))))
            p("broadcast") != null -> {
                val name = p("broadcast")!!
                val intent = withExtras(if (name.contains('.') && runCatching { Class.forName(name) }.isSuccess) Intent(p("action")).setComponent(ComponentName(context, name)) else Intent(name).setPackage(context.packageName))
                placeWidget(intent)
                context.sendBroadcast(intent)
                awaitReceivers(intent)
            }
            p("worker") != null -> {
                val cls = Class.forName(p("worker")!!).asSubclass(ListenableWorker::class.java)
                val request = OneTimeWorkRequest.Builder(cls).setInputData(Data.Builder().putAll(extras()).build()).build()
                val work = WorkManager.getInstance(context)
                work.enqueue(request)
                val deadline = System.currentTimeMillis() + 60_000
                var info: WorkInfo? = null
                while (System.currentTimeMillis() < deadline) {
                    idle()
                    info = work.getWorkInfoById(request.id).get()
                    if (info?.state?.isFinished == true) break
                    Thread.sleep(50)
                }
                println("worker ${cls.name}: ${info?.state} ${info?.outputData?.keyValueMap ?: ""}")
            }
            else -> {
                // Frames come as idle() moves the clock, as a device's come with time: left unpaused, Robolectric moves the clock on for each frame asked for, so an endless animation (a spinner) keeps the looper from ever going idle.
                ShadowChoreographer.setPaused(true)
                val intent = Intent(context, MainActivity::class.java)
                p("route")?.let { intent.putExtra("open_route", it) }
                p("link")?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
                // A fresh install opens onboarding first: given a route or link, the app is opened and onboarding finished through its button
                // (the profile is saved off the main thread, then the app asks for its permissions), then the intent is sent.
                val routed = p("route") != null || p("link") != null
                val controller = Robolectric.buildActivity(MainActivity::class.java, if (routed) Intent(context, MainActivity::class.java) else withExtras(intent)).setup()
                val activity = controller.get()
                idle()
                if (routed && finishOnboarding(activity)) {
                    idle()
                    answer(activity)
                    before = stored()
                    controller.newIntent(withExtras(Intent(intent)))
                    idle()
                }
                // The buttons pressed next, in order, in the window on top; Robolectric has no audio decoder, so a device's stands in (an hour of audio).
                ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
                p("press")?.split(';')?.forEach { label ->
                    println("pressed $label: ${pressShown(label)}")
                    repeat(30) { idle(); Thread.sleep(100) }
                    answer(activity)
                    host()
                }
                val root = activity.window.decorView
                // Each window the app shows (a dialog, sheet or popup is a window of its own), the one on top last.
                val windows = windows()
                println("screen:")
                windows.flatMap(::texts).forEach { println("  $it") }
                val png = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(bitmap)
                // Robolectric places no window: a dialog is centred and dims what lies under it, a popup stands where it asks to, as on a device.
                windows.forEach { window ->
                    val params = window.layoutParams as WindowManager.LayoutParams
                    if (window !== root && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                    val centred = window !== root && params.gravity and android.view.Gravity.CENTER == android.view.Gravity.CENTER
                    canvas.save()
                    canvas.translate(if (centred) (root.width - window.width) / 2f else params.x.toFloat(), if (centred) (root.height - window.height) / 2f else params.y.toFloat())
                    window.draw(canvas)
                    canvas.restore()
                }
                png.parentFile?.mkdirs()
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("png: $png")
            }
        }
        idle()
        if (p("route") == null && p("link") == null) host()
        report()
        stored().forEach { (key, value) -> if (before[key] != value) println("stored: $key = $value") }
    }

    private val answered = mutableSetOf<Any>()

    /** Answers the activity's permission request as a user who allows it. */
    private fun answer(activity: android.app.Activity) {
        val asked = shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) } ?: return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idle()
    }

    private fun extras(): Map<String, Any> = typed(System.getProperty("extras"))

    private fun typed(list: String?): Map<String, Any> = (list ?: "").split(';').filter { '=' in it }.associate { pair ->
        val (key, value) = pair.split('=', limit = 2)
        when (key.substringAfter(':', "")) {
            "long" -> key.substringBefore(':') to value.toLong()
            "int" -> key.substringBefore(':') to value.toInt()
            "boolean" -> key.substringBefore(':') to value.toBoolean()
            // What Play services' activity recognition delivers: `type/transition,...`, `start/end/status,...` and `seconds/confidence/motion/light,...`.
            "transition" -> key.substringBefore(':') to ActivityTransitionResult(value.split(',').map { it.split('/') }.map { (type, enter) -> ActivityTransitionEvent(type.toInt(), enter.toInt(), SystemClock.elapsedRealtimeNanos()) })
            "sleepsegment" -> key.substringBefore(':') to value.split(',').map { it.split('/') }.map { (start, end, status) -> SleepSegmentEvent(start.toLong(), end.toLong(), status.toInt(), 0, 0) }
            "sleepclassify" -> key.substringBefore(':') to value.split(',').map { it.split('/') }.map { (at, confidence, motion, light) -> SleepClassifyEvent(at.toInt(), confidence.toInt(), motion.toInt(), light.toInt(), 0, 0, 0, false, 0) }
            else -> key to value
        }
    }

    private fun withExtras(intent: Intent): Intent = intent.apply {
        extras().forEach { (k, v) ->
            when (v) {
                is Long -> putExtra(k, v)
                is Int -> putExtra(k, v)
                is Boolean -> putExtra(k, v)
                is SafeParcelable -> SafeParcelableSerializer.serializeToIntentExtra(v, this, k)
                is List<*> -> SafeParcelableSerializer.serializeIterableToIntentExtra(v.filterIsInstance<SafeParcelable>(), this, k)
                else -> putExtra(k, v.toString())
            }
        }
    }

    private fun report() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        notifications.forEach { n ->
            println("notification: ${n.extras.getCharSequence("android.title")} | ${n.extras.getCharSequence("android.text")}")
        }
        shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.forEach { a ->
            println("alarm: at ${a.triggerAtTime} ${a.operation?.let { shadowOf(it).savedIntent } ?: ""}")
        }
        WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.entries)).get().forEach { w ->
            println("work: ${w.tags.joinToString()} ${w.state}")
        }
        generateSequence { app.nextStartedService }.forEach { println("service started: ${it.component?.className} ${it.action ?: ""}") }
        services.forEach { (cls, controller) ->
            val service = shadowOf(controller.get())
            println("service ${cls.name}: ${if (service.isStoppedBySelf || cls in destroyed) "stopped" else "running"}" +
                (service.lastForegroundNotification?.let { " | foreground ${it.extras.getCharSequence("android.title")} | ${it.extras.getCharSequence("android.text")}" } ?: ""))
        }
        TunnelBuilder.peer?.let { println("vpn: tunnel established") }
        widgets.forEach { id -> println("widget $id: ${shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)?.let(::texts).orEmpty().joinToString(" | ")}") }
    }

    private val services = LinkedHashMap<Class<out android.app.Service>, ServiceController<out android.app.Service>>()
    private val widgets = mutableListOf<Int>()
    private val shown = mutableSetOf<android.app.PendingIntent>()
    private val destroyed = mutableSetOf<Class<*>>()

    /** Starts the service as the host does: created once, then given each start request. */
    private fun runService(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(android.app.Service::class.java)
        val controller = services.getOrPut(cls) { Robolectric.buildService(cls, intent).create() }
        controller.withIntent(intent).startCommand(0, services.size)
        // What the service starts off the main thread (a VPN's setup, a store's first read) gets a moment of real time.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        idle()
    }

    /** A widget provider updates only widgets placed on the home screen: the host places one first. */
    private fun placeWidget(intent: Intent) {
        val cls = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return
        if (!AppWidgetProvider::class.java.isAssignableFrom(cls)) return
        val id = widgets.size + 1
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(id, ComponentName(context, cls))
        widgets += id
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    }

    /** Lets the receivers that went async (goAsync) finish their work off the main thread. */
    private fun awaitReceivers(intent: Intent) {
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 30_000
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.registeredReceivers.map { it.broadcastReceiver }.filter { it.javaClass.name == intent.component?.className || it in app.getReceiversForIntent(intent) }.filter { shadowOf(it).wentAsync() }.forEach { receiver ->
            val done = shadowOf(shadowOf(receiver).originalPendingResult).future
            while (!done.isDone && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }

    /** The host's part after the job: it starts the app's services that the job started and shows the activities it opened. */
    private fun host() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(3) {
            val started = generateSequence { app.nextStartedService }.toList()
            // A notification with a full-screen intent (an alarm's) opens its activity, as the system does.
            val fullScreen = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.mapNotNull { it.fullScreenIntent }.filter { shown.add(it) }
            // The permission dialog's activity is answered by the runner (answer).
            val opened = generateSequence { app.nextStartedActivity }.filter { it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }.toList() + fullScreen.map { shadowOf(it).savedIntent }
            val stopped = generateSequence { app.nextStoppedService }.toList()
            if (started.isEmpty() && opened.isEmpty() && stopped.isEmpty()) return
            stopped.mapNotNull { intent -> services.entries.firstOrNull { it.key.name == intent.component?.className } }.forEach { it.value.destroy(); destroyed += it.key }
            started.forEach { println("service started: ${it.component?.className} ${it.action ?: ""}") }
            started.filter { it.component?.packageName == context.packageName }.forEach(::runService)
            opened.forEach { intent ->
                println("activity started: ${intent.component?.className} ${intent.action ?: ""}")
                val cls = intent.component?.className?.takeIf { it != MainActivity::class.java.name } ?: return@forEach
                val activity = Robolectric.buildActivity(Class.forName(cls).asSubclass(android.app.Activity::class.java), intent).setup().get()
                idle()
                texts(activity.window.decorView).forEach { println("  $it") }
            }
        }
    }

    /** Writes `-Dprefs` to shared preferences and `-Dstore` to the app's DataStores, as `file/key:type=value;...`, before the job runs. */
    private fun store(prefs: String?, store: String?) {
        typed(prefs).forEach { (key, value) ->
            val edit = context.getSharedPreferences(key.substringBefore('/'), 0).edit()
            val name = key.substringAfter('/')
            when (value) { is Long -> edit.putLong(name, value); is Int -> edit.putInt(name, value); is Boolean -> edit.putBoolean(name, value); else -> edit.putString(name, value.toString()) }
            edit.commit()
        }
        typed(store).forEach { (key, value) ->
            val name = key.substringAfter('/')
            runBlocking {
                DataStores.getDataStore(context, key.substringBefore('/')).edit {
                    when (value) { is Long -> it[longPreferencesKey(name)] = value; is Int -> it[intPreferencesKey(name)] = value; is Boolean -> it[booleanPreferencesKey(name)] = value; else -> it[stringPreferencesKey(name)] = value.toString() }
                }
            }
        }
    }

    /** The values the app keeps: its shared preferences and DataStores, as `file/key`. */
    private fun stored(): Map<String, String> {
        val files = context.filesDir.parentFile!!
        val prefs = File(files, "shared_prefs").listFiles().orEmpty().filter { it.name.endsWith(".xml") }.flatMap { file ->
            context.getSharedPreferences(file.name.removeSuffix(".xml"), 0).all.map { (k, v) -> "${file.name.removeSuffix(".xml")}/$k" to v.toString() }
        }
        val stores = File(context.filesDir, "datastore").listFiles().orEmpty().filter { it.name.endsWith(".preferences_pb") }.flatMap { file ->
            runCatching { file.inputStream().use { PreferencesProto.PreferenceMap.parseFrom(it) }.preferencesMap.map { (k, v) -> "${file.name.removeSuffix(".preferences_pb")}/$k" to v.toString().lines().drop(1).joinToString(" ") { it.trim() } } }.getOrDefault(emptyList())
        }
        return (prefs + stores).toMap()
    }
}

/** Lets the main looper, its frames and delayed posts of the next seconds run. */
internal fun idle() {
    repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}

/** Finishes a fresh install's onboarding through Get Started, done once its screen has gone (the profile is saved off the main thread); false when none shows. */
internal fun finishOnboarding(activity: android.app.Activity): Boolean = press(activity.window.decorView, "Get Started").also { pressed ->
    if (pressed) repeat(50) { if ("Get Started" in texts(activity.window.decorView)) { idle(); Thread.sleep(100) } }
}

/** The app's windows, the activity's first and the one on top last. */
internal fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

/** Presses [label] in the window on top, or below it where that window lets touches through (a popup that isn't modal). */
internal fun pressShown(label: String): Boolean {
    for (window in windows().asReversed()) {
        if (press(window, label)) return true
        val flags = (window.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
        if (flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return false
    }
    return false
}

/**
 * Runs the click action of the (merged) node that shows [label], or of the switch or checkbox in its row, as a tap does:
 * not while the control is disabled. False when none is pressed.
 */
internal fun press(view: View, label: String): Boolean = when (view) {
    is RootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).let { nodes ->
        val shows = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        nodes.firstOrNull { shows(it) && SemanticsActions.OnClick in it.config } ?: nodes.firstOrNull(shows)?.let { text ->
            // A switch's or checkbox's own node shows no text: the one beside the text, in its row.
            nodes.filter { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
                .filter { it.boundsInRoot.top < text.boundsInRoot.bottom && text.boundsInRoot.top < it.boundsInRoot.bottom }
                .minByOrNull { maxOf(it.boundsInRoot.left - text.boundsInRoot.right, text.boundsInRoot.left - it.boundsInRoot.right, 0f) }
        }
    }?.takeIf { SemanticsProperties.Disabled !in it.config }?.let { it.config[SemanticsActions.OnClick].action?.invoke() } == true
    is ViewGroup -> (0 until view.childCount).any { press(view.getChildAt(it), label) }
    else -> false
}

/**
 * The texts shown under [view]: Compose's semantics texts and the text views' texts. Compose is laid out first, as a
 * device's next frame would do: Robolectric draws no frames, and a lazy list composes its items only when measured.
 */
internal fun texts(view: View): List<String> = when {
    view is RootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}.filter { it.isNotBlank() }

/** A device's startup provider (the manifest's InitializationProvider) initializes WorkManager; Robolectric runs no providers. */
internal fun initWorkManager(context: Context) {
    if (!WorkManager.isInitialized()) AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
}
