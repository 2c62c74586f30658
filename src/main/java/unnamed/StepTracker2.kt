/*
 * Keeps the step-tracking preferences consistent: it turns raw step-counter readings into credited
 * steps, keeps the background step ledger, and removes clawed-back steps from both the ledger and
 * the step history. The functions share the stepPrefs DataStore through PrefKeys. Writes happen
 * inside a single edit block, and StepGuard is told about a claw only after that edit has
 * committed. The Bible-walk notification reads the same counts to find which chapters have newly
 * unlocked.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import com.alvalio.app.R
import com.alvalio.app.data.PrefKeys

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.BibleBooks.chapterTitle as formatReference
import unnamed.NotificationChannels2.createDailyFaithChannel
import unnamed.StringResources.localize as toNotificationText

/** Takes the claw stored in the step-guard preferences out of the step ledgers,
 *  then hands it to [StepGuard.subtractClaw]. */
suspend fun migrateLegacyClaims(context: Context) {
    val prefs =
        context.applicationContext.getSharedPreferences("step_guard", Context.MODE_PRIVATE)
    val claw = StepGuardCalls.parseClaw(prefs.getString("claw", "").orEmpty())
    if (claw.isEmpty()) return
    // The ledger, history, today and total counts change in one edit. StepGuard is told only after
    // that edit commits.
    context.stepPrefs.edit { deductLedgerSteps(it, claw) }
    StepGuardCalls.subtractClaw(context, claw)
}

/** Posts the Bible-walk notification when more chapters are unlocked than were
 *  last notified and some of them are still unread. */
suspend fun postBibleWalkNotification(context: Context) {
    val prefs = context.stepPrefs.data.first()
    val bibleStart = prefs[PrefKeys.BIBLE_WALK_START].orEmpty()
    if (bibleStart.isBlank()) return

    val todayStr = StreakRewardsCalls.todayKey()
    // A TODAY_STEPS value stamped on an earlier day counts as 0.
    val todaySteps = if (prefs[PrefKeys.LAST_STEP_DATE] == todayStr) {
        prefs[PrefKeys.TODAY_STEPS] ?: 0
    } else 0
    // Adds the background ledger's steps for today; with TODAY_STEPS 3000 and a ledger row for
    // today of 500, todayReported is 3500.
    val todayReported = todaySteps +
        (parseStepLedger(prefs[PrefKeys.BG_STEP_LEDGER].orEmpty())[todayStr] ?: 0)

    val progress = BibleBooksCalls.computeProgress(
        bibleStart, prefs[PrefKeys.BIBLE_WALK_BANKED_TO].orEmpty(),
        prefs[PrefKeys.BIBLE_WALK_BANK] ?: 0L, prefs[PrefKeys.BIBLE_WALK_READ] ?: 0,
        StreakRewardsCalls.parseCounts(prefs[PrefKeys.STEP_HISTORY].orEmpty()),
        todayReported, todayStr
    )
    val notified = prefs[PrefKeys.BIBLE_WALK_NOTIFIED] ?: 0
    // With unlocked 5 and notified 5, nothing is posted, and nothing is posted when every unlocked
    // chapter has been read.
    if (progress.unlocked <= notified || progress.unread() <= 0) return

    // Stamp first: the index counts as notified even when the permission is missing.
    context.stepPrefs.edit { it[PrefKeys.BIBLE_WALK_NOTIFIED] = progress.unlocked }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        != PackageManager.PERMISSION_GRANTED
    ) return

    // The chapter after progress.read is the one named in the title and body and opened by the
    // tap.
    val startIndex = progress.read + 1
    val (book, chapter) = BibleBooksCalls.findBook(startIndex)
    // Notification channels exist only from API 26, so channel creation is skipped on older
    // systems.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(createDailyFaithChannel(toNotificationText("Daily faith reminders")).apply {
                description = "Your daily prayer, verse and streak reminder"
            })
    }
    // Request code 1017 with FLAG_UPDATE_CURRENT reuses one pending intent and swaps in the newest
    // route. The book name is URI-encoded so that spaces and symbols survive inside the query
    // string.
    val pendingIntent = PendingIntent.getActivity(
        context, 1017,
        Intent().setClassName(context, "com.alvalio.app.MainActivity")
            .putExtra(
                "open_route",
                "bible?book=${Uri.encode(book.name)}&ch=$chapter"
            )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    // With 3 unread chapters the title reads "3 chapters are ready to read"; with 1, it names the
    // chapter.
    val title = if (progress.unread() > 1) {
        "${progress.unread()} chapters are ready to read"
    } else "${formatReference(startIndex)} is ready to read"
    val body = "You walked into ${formatReference(startIndex)}. Tap to read it now."
    val notification = NotificationCompat.Builder(context, "daily_faith")
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(toNotificationText(title)).setContentText(toNotificationText(body))
        .setAutoCancel(true).setContentIntent(pendingIntent)
        .build()
    try {
        // Posting under the fixed id 1017 replaces any earlier walk notification instead of
        // stacking a new one.
        NotificationManagerCompat.from(context).notify(1017, notification)
    } catch (e: SecurityException) {
    }
}

/** Parses `date:steps` rows joined by `|`; malformed rows and non-positive counts are dropped. */
fun parseStepLedger(raw: String): Map<String, Int> =
    raw.split("|").mapNotNull { row ->
        val p = row.split(":")
        // A row must have exactly one colon, so "a:b:c" and rows with no colon are dropped.
        if (p.size != 2) return@mapNotNull null
        // Counts that are zero, negative or not a number are dropped. If a date appears twice,
        // toMap keeps the later row.
        val v = p[1].toIntOrNull()?.takeIf { it > 0 } ?: return@mapNotNull null
        p[0] to v
    }.toMap()

/** Writes a step ledger as `date:steps` rows joined by `|`, keeping at most 14 rows.
 *  The inverse of [parseStepLedger]. */
internal fun serializeStepLedger(ledger: LinkedHashMap<String, Int>): String =
    ledger.entries
        .sortedByDescending { it.key }
        .take(14)
        .joinToString("|") { "${it.key}:${it.value}" }

/** Removes the claw from the background ledger first and what is left from the
 *  step history, lowering today's and the total step counts by what history gave up. */
internal fun deductLedgerSteps(prefs: MutablePreferences, claw: Map<String, Int>) {
    if (claw.isEmpty()) return
    // Both maps are copied into mutable maps so that deductions can be made in place before one
    // write-back.
    val ledger = LinkedHashMap(parseStepLedger(prefs[PrefKeys.BG_STEP_LEDGER].orEmpty()))
    val history = LinkedHashMap(StreakRewardsCalls.parseCounts(prefs[PrefKeys.STEP_HISTORY].orEmpty()))
    var clawedFromHistory = 0L

    // With a claw of 500 on a given day, a ledger row of 300 and a history count of 1000, the
    // ledger row drops to 0 and history drops to 800. TOTAL_STEPS then falls by 200.
    for ((key, rawRemaining) in claw) {
        var remaining = rawRemaining
        val fromLedger = minOf(remaining, ledger[key] ?: 0)
        if (fromLedger > 0) {
            ledger[key] = (ledger[key] ?: 0) - fromLedger
            remaining -= fromLedger
        }
        val fromHistory = minOf(remaining, history[key] ?: 0)
        if (fromHistory > 0) {
            history[key] = (history[key] ?: 0) - fromHistory
            clawedFromHistory += fromHistory
            // TODAY_STEPS belongs only to LAST_STEP_DATE, so it is lowered only when the clawed
            // day is that date, and never below 0.
            if (prefs[PrefKeys.LAST_STEP_DATE] == key) {
                prefs[PrefKeys.TODAY_STEPS] = ((prefs[PrefKeys.TODAY_STEPS] ?: 0) - fromHistory).coerceAtLeast(0)
            }
        }
    }

    // Rows that reach zero are filtered out, so an emptied day leaves the ledger. The ledger is
    // always rewritten, even when nothing came out of it.
    prefs[PrefKeys.BG_STEP_LEDGER] =
        serializeStepLedger(ledger.filterValuesTo(LinkedHashMap<String, Int>()) { it > 0 })
    // History and total are rewritten only when history actually gave up steps. The ledger alone
    // never changes TOTAL_STEPS.
    if (clawedFromHistory > 0L) {
        prefs[PrefKeys.STEP_HISTORY] = StreakRewardsCalls.serializeCounts(history)
        prefs[PrefKeys.TOTAL_STEPS] =
            ((prefs[PrefKeys.TOTAL_STEPS] ?: 0L) - clawedFromHistory).coerceAtLeast(0L)
    }
}

private const val SAFE_STEP_DELTA_CAP = 40_000L

/** Steps gained between a step-counter [baseline] and a new [sample], together with
 *  the baseline to keep. A negative sample keeps the baseline; a negative baseline is
 *  replaced by the sample with zero credit. A drop of at most 100 is ignored; a larger
 *  drop looks like a counter reset, so the sample itself is credited. Credit outside
 *  1..[SAFE_STEP_DELTA_CAP] counts as zero. */
fun computeStepDelta(baseline: Long, sample: Long): StepDelta {
    // With baseline 1000: sample 1250 credits 250 and keeps 1250; sample 950 credits 0 and keeps
    // 1000; sample 300 is a reset and credits 300. A jump of 50000 credits 0 but still moves the
    // baseline to the sample.
    if (sample < 0L) return StepDelta(0, baseline)
    if (baseline < 0L) return StepDelta(0, sample)
    return when {
        sample >= baseline -> {
            val d = sample - baseline
            StepDelta(if (d in 1..SAFE_STEP_DELTA_CAP) d.toInt() else 0, sample)
        }
        baseline - sample <= 100 -> {
            // Small drop — preserve the baseline.
            StepDelta(0, baseline)
        }
        else -> {
            // Larger drop ⇒ counter reset (reboot). Credit from zero.
            StepDelta(if (sample in 1..SAFE_STEP_DELTA_CAP) sample.toInt() else 0, sample)
        }
    }
}

/** One fresh STEP_COUNTER reading. Null without the activity-recognition permission,
 *  without the sensor, or when no reading arrives within [timeoutMs]. */
suspend fun queryStepCounter(context: Context, timeoutMs: Long): Int? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION)
        != PackageManager.PERMISSION_GRANTED
    ) return null
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        ?: return null
    val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return null
    // When the timeout fires, the suspension is cancelled, the cancellation handler unregisters
    // the listener, and the function returns null.
    return withTimeoutOrNull(timeoutMs) {
        suspendCancellableCoroutine<Int> { cont ->
            val listener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    // Unregistering on the first event yields exactly one reading. The isActive
                    // check stops a resume after cancellation, since a continuation may be resumed
                    // only once.
                    sensorManager.unregisterListener(this)
                    if (cont.isActive) cont.resume(event.values[0].toInt())
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            }
            // The cancellation handler is attached before registration, so a cancellation that
            // races the first event still removes the listener.
            cont.invokeOnCancellation { sensorManager.unregisterListener(listener) }
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }
}

/** Applies a batch of step [samples] in one preferences edit, hands any resulting claw
 *  to [StepGuard.subtractClaw] and returns the steps taken. */
internal suspend fun applyStepBatch(context: Context, today: Long, samples: String): Int {
    var taken = 0
    var claw: Map<String, Int> = emptyMap()
    // The edit lambda cannot return a value, so the outcome is copied into locals. applySamples's
    // changes commit together before the claw is handed on.
    context.stepPrefs.edit { prefs ->
        val outcome = StepGuardCalls.applySamples(context, prefs, today, samples)
        taken = outcome.first
        claw = outcome.second
    }
    if (claw.isNotEmpty()) {
        StepGuardCalls.subtractClaw(context, claw)
    }
    return taken
}
