/*
 * Runs one of thirty small UI actions, chosen by an integer kind, on four untyped slots captured
 * at construction. A caller builds an instance with the slot values and the kind, then calls it as
 * a no-argument function. The branch for that kind casts the slots back to the types it expects.
 * Most branches write Compose state holders, launch coroutine jobs on a passed scope, persist to
 * shared preferences, or call shared singletons such as the playback controller and the app store.
 * Every branch returns Unit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The type and meaning of first through fourth depend entirely on kind, and nothing checks them
 * before invoke, so a wrong pairing fails only when the action runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ActionRunner3(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Maps the caller's argument order onto the slots: the scope goes to first, the context to
     * second, the mutable state to third and the status state to fourth, with kind fixed at 5.
     */
    constructor(first: CoroutineScope, fourth: State<*>, second: Context, third: MutableState<*>) :
        this(first, second, third, fourth, 5)

    /**
     * Kinds 0 to 28 each have their own branch, and any other value falls through to the
     * note-saving branch at the end.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { val nav = first as Navigator
        val tab = second as Narrator
        val u = third as Session
        val co = fourth as State<*>
        // The session's default narrator is reported as an empty string, and any other narrator as
        // its name.
        nav.onSelect.invoke(if (tab == u.defaultNarrator) "" else tab.name)
        if ((co.value as PlayerState).enabled) {
            PlaybackController.state.update { it.copy(narrator = tab) }
            val engine = PlaybackController.engine
            // While the engine is busy, the choice is only parked as pending. When the engine is
            // idle and playback is on, playback restarts with the new narrator from the current
            // position.
            if (engine.busy) {
                engine.pendingNarrator = tab
            } else if (PlaybackController.state.value.playing) {
                engine.play(tab, PlaybackController.state.value.position)
            }
        }
        Unit }
            1 -> { val u = first as CoroutineScope
        val context = second as Context
        val item = third as ExportItem
        // Launches the share job and clears the fourth state at once, without waiting for the job
        // to finish.
        u.launch(block = ShareLinkCoroutine(context, item, null))
        (fourth as MutableState<Any?>).value = null
        Unit }
            2 -> { val u = first as CoroutineScope
        val context = second as Context
        val item = third as ExportItem
        val options = fourth as ExportOptions
        u.launch(block = BackupCoroutine(context, item, options, null))
        Unit }
            3 -> { val dp = first as DatePickerState
        val zone = second as TimeZone
        val onPick = third as (Any?) -> Any?
        val ok = fourth as MutableState<Any?>
        // selectedDateMillis is a UTC instant. Reading year, month and day in the given zone and
        // rebuilding them at local noon keeps the picked calendar day whatever the device offset.
        dp.selectedDateMillis?.let { v ->
            val utc = Calendar.getInstance(zone).apply { timeInMillis = v }
            val local = Calendar.getInstance().apply {
                clear(); set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 12, 0)
            }
            val today = System.currentTimeMillis()
            // Rejects a day whose local noon is more than 24 hours ahead. At 09:00, tomorrow's
            // noon is 27 hours away and is dropped; at 15:00, it is 21 hours away and passes.
            if (local.timeInMillis > today + 24 * 60 * 60 * 1000) return@let
            // Clamps an accepted time to now, so in the 15:00 case the callback receives the
            // current time rather than a future noon.
            onPick.invoke(minOf(local.timeInMillis, System.currentTimeMillis()))
        }
        // The picker flag is set false whether or not a date was picked or accepted.
        ok.value = false
        Unit }
            4 -> { val u = first as CoroutineScope
        val context = second as Context
        val moment = third as Moment
        u.launch(block = MomentDraft(context, moment, null))
        (fourth as MutableState<Any?>).value = null
        Unit }
            5 -> { val status = fourth as State<*>
        // Skips launching another backup while the status reports one already running.
        if (!(status.value as BackupStatus).running) {
            val u = first as CoroutineScope
            val context = second as Context
            val target = third as MutableState<*>
            u.launch(block = BackupCoroutine2(context, target, null))
        }
        Unit }
            6 -> { val text = first as String
        val item = second as QuizItem
        val query = third as MutableState<Any?>
        val hits = fourth as MutableIntState
        query.value = text
        // Only an exact, case-sensitive match with the answer adds one to the hit count; the query
        // state is updated either way.
        if (text == item.answer) IntStates.increase(hits, 1)
        Unit }
            7 -> { val u = first as Context
        val player = second as AudioFeedbackPlayer
        val enabled = third as MutableState<Boolean>
        val coJob = fourth as MutableState<Job?>
        enabled.value = !enabled.value; val on = enabled.value
        // The preference write is best-effort: any failure is swallowed, and the toggle still
        // takes effect in memory.
        try { u.applicationContext.getSharedPreferences("training_voice", 0).edit().putBoolean("spoken_coaching", on).apply() } catch (_: Throwable) {}
        // Turning coaching off also drops queued feedback audio and cancels the running coaching
        // job, if there is one.
        if (!enabled.value) { player.cancelPending(); coJob.value?.cancel() }
        Unit }
            8 -> { val active = first as AppViewModel
        val c = second as Context
        // The database deletion runs asynchronously on the view model's scope, while the three
        // preference files below are cleared immediately.
        active.viewModelScope.launch(block = DeleteCycleDataJob(null, active))
        c.applicationContext.getSharedPreferences("cycle_log", 0).edit().clear().apply()
        c.applicationContext.getSharedPreferences("preg_tools", 0).edit().clear().apply()
        c.applicationContext.getSharedPreferences("symptom_scores", 0).edit().clear().apply()
        LossSupportState.reset(c)
        val ok2 = third as MutableState<Any?>
        val ok1 = fourth as MutableState<Any?>
        // Sets the third state false and publishes the confirmation message through the fourth.
        ok2.value = false
        ok1.value = "Your cycle data was deleted from this phone."
        Unit }
            9 -> { val u = first as CoroutineScope
        val active = second as AppViewModel
        val c1 = third as Context
        val okPrint = fourth as MutableState<*>
        u.launch(block = ShareCycleDataJob(active, c1, okPrint, null))
        Unit }
            10 -> { val vib = first as VibrationHelper
        val activity = second as Activity
        val bd = fourth as MutableState<Any?>
        val am = third as MutableState<Any?>
        // Stops any vibration, ignoring failures, and releases the keep-screen-on flag before
        // flipping the two states.
        try { vib.vibrator?.cancel() } catch (_: Throwable) {}
        ScreenAwake.set(activity, false)
        am.value = false
        bd.value = true
        Unit }
            11 -> { val today = LocalDate.now().toString()
        val c2 = first as Context
        val prefs = c2.applicationContext.getSharedPreferences("spirit_stress", 0)
        // The log is a ';'-joined list of "date=score" pairs with ISO dates. Today's pair is
        // dropped so the new score replaces it. Pairs older than 60 days go too, because ISO date
        // strings sort in date order.
        val kept = (prefs.getString("log", "") ?: "").split(';').filter {
            !it.isBlank() && !it.startsWith("$today=") &&
                it.substringBefore('=').compareTo(LocalDate.now().minusDays(60).toString()) >= 0
        }
        val level = second as StressLevel
        // For example, a stored log of "A=2;B=3", where A is 61 days ago and B is yesterday,
        // becomes "B=3;<today>=<score>".
        prefs.edit().putString("log", (kept + "$today=${level.score}").joinToString(";")).apply()
        val v = third as MutableState<Any?>
        val lh = fourth as MutableState<Any?>
        v.value = level
        // Reloads the history through StressLog so the displayed log matches what was just
        // written.
        lh.value = StressLog.load(c2)
        Unit }
            12 -> { val msg = first as String
        val scope2 = second as CoroutineScope
        val use1 = third as MutableState<*>
        val id = fourth as MutableState<*>
        // Launches an encourage-type partner message with the given text, passing the false flag
        // and both states to the job unchanged.
        scope2.launch(block = PartnerMessageJob(PartnerPending.ENCOURAGE, msg, false, use1, id, null))
        Unit }
            13 -> { val line = first as StoreEntry
        val catchup = second as MutableState<*>
        val data = third as MutableState<*>
        val use = fourth as MutableState<Any?>
        AppStore.update(EntryStateEdit(line, catchup, data, 15)); use.value = null
        Unit }
            14 -> { val step = first as AppState
        val onComplete = second as () -> Any?
        val cancel = third as StoreEntry
        val exitCheck = fourth as MutableState<Any?>
        AppStore.update(EntryEdit(cancel, 0)); exitCheck.value = null
        // Counts entries on the state passed in rather than re-reading the store, so onComplete
        // runs when that state held one entry or fewer.
        if (step.entries.size <= 1) onComplete()
        Unit }
            15 -> { val appSettings = first as AppSettings
        val value = second as ThemeMode
        val ph = third as Context
        val themeValue = fourth as MutableState<*>
        // Compares the theme modes by identity and applies a change only when the chosen mode
        // differs from the current one.
        if (appSettings.themeMode !== value) SettingsActions.applyChange(ph, themeValue, ThemeChange(value))
        Unit }
            16 -> { val selected = second as MutableState<Any?>
        val template = first as HabitTemplate
        val goal = third as MutableIntState
        val title = fourth as MutableState<Any?>
        selected.value = template; goal.intValue = template.goal
        // The custom template starts with an empty title, and every other template copies its own
        // title; the goal always comes from the template.
        title.value = if (template.id == "custom") "" else template.title
        Unit }
            17 -> { val callbacks = first as ItemCallbacks
        val firstText = second as String
        val secondText = third as String
        val pending = fourth as MutableState<Any?>
        callbacks.onConfirm.invoke(firstText, secondText); pending.value = null
        Unit }
            18 -> { val callbacks = first as ItemCallbacks
        val key = second as String
        val text = third as MutableState<String>
        val open = fourth as MutableState<Any?>
        callbacks.onEdit.invoke(key, text.value); open.value = false
        Unit }
            19 -> { val onLinkShared = first as (Any?) -> Any?
        val entry = second as DiaryEntry2
        val shareMethod = third as MutableState<Any?>
        val loading = fourth as MutableState<Any?>
        onLinkShared.invoke(entry.id); shareMethod.value = false; loading.value = null
        Unit }
            20 -> { val onSave = first as (Any?) -> Any?
        val medicine = second as Medicine
        val name = third as MutableState<String>
        val times = fourth as MutableState<List<String>>
        // Saves a copy of the medicine with the edited name and times, keeping every other field
        // as it was.
        onSave.invoke(medicine.copy(name = name.value, times = times.value))
        Unit }
            21 -> { val movement = first as (Any?, Any?, Any?) -> Any?
        val eventId = second as MutableState<String>
        val targetTabIndex = third as MutableIntState
        val onTab = fourth as MutableState<String>
        movement.invoke(eventId.value, targetTabIndex.intValue, onTab.value)
        Unit }
            22 -> { val u = first as Context
        val room = second as GroupRoom
        val alertsOn = third as MutableState<Boolean>
        val message = fourth as MutableState<Any?>
        alertsOn.value = !alertsOn.value
        val it = room.group; val on = alertsOn.value
        // The stored flag is a mute flag keyed by group id and room id, so it holds the inverse of
        // alertsOn.
        u.getSharedPreferences("live_rooms", 0).edit().putBoolean("mute_${it.id}_${room.roomId}", !on).apply()
        message.value = if (alertsOn.value) "You'll be told when a room goes live here." else "No alerts from this group's rooms."
        Unit }
            23 -> { val fr = first as Context
        val words = second as List<*>
        val title = third as String
        val version = fourth as BibleVersion
        // The clip text is the words joined with single spaces, labelled with the title and the
        // version code.
        ClipboardHelper.copy(fr, words.joinToString(" "), "$title (${version.code})")
        Unit }
            24 -> { val onPick = first as (Any?) -> Any?
        val link = second as String
        val use1 = third as MutableState<Any?>
        val id1 = fourth as MutableState<Any?>
        onPick.invoke(link)
        use1.value = null
        id1.value = false
        Unit }
            25 -> { val answers = first as List<Int>
        val c = second as Context
        val fullForm = (third as MutableState<Boolean>).value
        // The full form sums every answer, and the short form sums only the first two, so [1, 2,
        // 3, 0] gives 6 in full form and 3 otherwise.
        val total = if (fullForm) answers.sum() else answers.take(2).sum()
        val history = MensCareStore.loadHistory(c)
        val day = MensCareStore.currentDay()
        // Appends the new score and keeps only the newest 52 entries, which are joined, sealed and
        // stored under one key.
        val kept = (history + ScoreEntry(day, total)).takeLast(52)
        c.getSharedPreferences("men_care", 0).edit()
            .putString("phq", SecureText.shared.seal(kept.joinToString(";", transform = EntryFormatter(22)))).apply()
        MensCareStore.refresh()
        (fourth as MutableState<Any?>).value = total
        Unit }
            26 -> { val context = first as Context
        val data = second as UserDataState
        val checkKind = third as CheckKind
        val moodByDay = (fourth as State<*>).value as Map<*, *>
        // Only checks of the requested kind go into the report, and at most the last eight by the
        // sort order are listed.
        val checks = data.moodChecks.filter { it.kind === checkKind }
        val today = StreakRewards.todayKey()
        val builder = StringBuilder("Lumenly \u2014 how I've been feeling (self-reported, for my doctor)\n\n")
        if (checks.isNotEmpty()) {
            builder.append("Mood self-checks (PHQ-9 depression, GAD-2 anxiety):\n")
            for (check in checks.sortedWith(MoodCheckOrder(14)).takeLast(8)) {
                // A check that flags self-harm gets an extra note on its line.
                val flag = if (check.flagsSelfHarm()) " \u2014 answered above 'not at all' on the self-harm question" else ""
                builder.append("\u2022 ${check.date}: PHQ-9 ${check.phqTotal()}/27, GAD-2 ${check.gadAnswers.sum()}/6$flag")
                builder.append('\n')
            }
            builder.append('\n')
        }
        // daily mood scores of the last 28 days, newest first
        val moods = ArrayList<Int>()
        for (n in 0 until 28) {
            // n from 0 to 27 walks back over 28 days from today, and days without a score are
            // skipped.
            val mood = moodByDay[DateShift.plusDays(-n, today)] as Int?
            if (mood != null) moods.add(mood)
        }
        if (moods.isNotEmpty()) {
            val logged = moods.size
            // A score of 3 counts as logged but neither low nor good, so moods [1, 3, 5] give 3
            // days logged, 1 low and 1 good.
            val low = moods.count { it <= 2 }
            val good = moods.count { it >= 4 }
            builder.append("Daily mood, last 4 weeks ($logged days logged): $low days low or very low, $good days good or great.")
            builder.append('\n')
        }
        // When neither section has data, the report still sends a single "nothing logged" line.
        if (checks.isEmpty() && moods.isEmpty()) builder.append("Nothing logged yet.\n")
        TextShare.send(context, builder.toString(), "Send to your doctor with")
        Unit }
            27 -> { val tally = fourth as PrayerTally
        val c5 = first as Context
        val resId = GardenArt.bedImage(c5, second as GardenStage)
        val bed = (third as UserDataState).bedIndex
        // Any failure while decoding, drawing, writing or starting the chooser is swallowed. A
        // null decode shares nothing.
        try {
            val source = BitmapFactory.decodeResource(c5.resources, resId)
            if (source != null) {
                // extra band below the picture for the caption
                val band = (source.height * 0.16f).toInt()
                val bitmap = Bitmap.createBitmap(source.width, source.height + band, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.rgb(20, 12, 24))
                canvas.drawBitmap(source, 0f, 0f, null)
                val titlePaint = Paint(1)
                titlePaint.color = -1
                // Text sizes and the left margin scale with the image width: 5.5% for the title,
                // 3.6% for the stats and a 6% margin.
                titlePaint.textSize = source.width * 0.055f
                titlePaint.typeface = Typeface.create(Typeface.SERIF, 1)
                val statsPaint = Paint(1)
                statsPaint.color = Color.rgb(244, 196, 106)
                statsPaint.textSize = source.width * 0.036f
                val x = source.width * 0.06f
                canvas.drawText("My prayer garden", x, 0.45f * band + source.height, titlePaint)
                // bedIndex is zero-based, so the caption shows it plus one.
                canvas.drawText(
                    "Bed " + (bed + 1) + " \u00b7 " + tally.prayers + " prayers \u00b7 " + tally.answered +
                        " answered \u00b7 Lumenly",
                    x, band * 0.78f + source.height, statsPaint
                )
                val dir = File(c5.cacheDir, "share")
                dir.mkdirs()
                // Each share writes a new timestamped JPEG at quality 90 into a share folder under
                // the cache directory.
                val file = File(dir, "garden_" + System.currentTimeMillis() + ".jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // Uses the FileProvider whose authority is the package name plus ".fileprovider",
                // which must be declared for getUriForFile to succeed.
                val uri = FileProvider.getUriForFile(c5, c5.packageName + ".fileprovider", file)
                c5.startActivity(
                    Intent.createChooser(
                        Intent("android.intent.action.SEND").setType("image/jpeg")
                            .putExtra("android.intent.extra.STREAM", uri).addFlags(1),
                        "Share my garden"
                    ).addFlags(268435456)
                )
            }
        } catch (_: Throwable) {}
        Unit }
            28 -> { val text = first as String
        (second as MutableState<Any?>).value = text
        (third as MutableState<Any?>).value = false
        (fourth as MutableState<Any?>).value = false
        Unit }
            else -> { val item = second as PrayerItem
        val note = third as String?
        (first as AppViewModel).saveNote(item.id, note ?: "")
        (fourth as MutableState<Any?>).value = true
        // A null note is saved as an empty string before the fourth state is set to true.
        Unit }
        }
    }
}
