/*
 * Schedules and posts two daily reminder notifications, a walk nudge and a streak nudge.
 * startScheduler picks a minute of the day for each from the habit profile, clamped to a window.
 * scheduleNudge then enqueues a one-shot DayNudgeWorker, delayed to that time and carrying the
 * kind as input. Given a kind, maybeSendNudge reads a pipe-separated snapshot from the day_nudges
 * preferences, decides whether the nudge applies today, and records the date so each kind posts at
 * most once a day. showNudge builds the notification and a tap intent that opens the chosen route
 * in MainActivity.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.data.DayNudgeWorker
import com.alvalio.app.data.PrefKeys
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

object NudgeScheduler {
    private const val PREFS = "day_nudges"
    private const val KEY_ENABLED = "enabled"
    private const val KEY_SNAPSHOT = "snap"
    private const val CHANNEL_ID = "day_nudges"
    private const val TAG_STEPS = "nudge_steps"
    private const val TAG_STREAK = "nudge_streak"

    // Minutes of the day used when the habit profile has no typical slot.
    private const val DEFAULT_NUDGE_READY = 930
    /**
     * DEFAULT_NUDGE_READY is 15:30 and this value is 22:00, which the streak schedule moves an
     * hour earlier to 21:00.
     */
    private const val DEFAULT_NUDGE_STREAK = 1320

    @JvmField val enabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val notificationsEnabledState: StateFlow<Boolean> = enabledFlow.asStateFlow()

    /**
     * Posts the nudge of the given kind at most once a day, based on the saved snapshot.
     */
    suspend fun maybeSendNudge(context: Context, kind: String) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val today = LocalDate.now().toString()

        // A disabled flag, or a sent_<kind> entry equal to today's ISO date, stops here. That
        // entry is written only at the end of this method, so any early return below leaves the
        // nudge free to try again later the same day.
        if (!prefs.getBoolean(KEY_ENABLED, true) || prefs.getString("sent_$kind", null) == today) {
            return
        }

        // A missing or malformed snapshot means no nudge, and both kinds ignore a snapshot whose
        // date is not today.
        val snap = parseSnapshot(prefs.getString(KEY_SNAPSHOT, null)) ?: return
        when (kind) {
            "steps" -> {
                if (snap.date != today) {
                    return
                }

                // A fresh step-counter sample, if any, is folded into today's ledger first.
                // Failures there and in reading the ledger are swallowed, leaving today's ledger
                // count at 0.
                val sample = StepTracker2.queryStepCounter(context, 4000L)
                if (sample != null) {
                    runCatching { StepTracker2.applyStepBatch(context, sample, today) }
                }
                val todaySteps = runCatching {
                    val ledger = DataStores.getDataStore(context, "alvalio_prefs").data.first()[PrefKeys.BG_STEP_LEDGER]
                    StepTracker2.parseStepLedger(ledger ?: "")[today] ?: 0
                }.getOrDefault(0)
                // The snapshot's step count plus today's ledger entry is what gets compared with
                // the goal.
                val effectiveSoFar = snap.steps + todaySteps

                val goal = snap.goal
                // A walk is suggested only when not paused, a goal is set and less than 45% of it
                // has been walked. Example: goal 3000 with 1300 walked gives (1700 + 99) / 100 =
                // 17, then (17 + 4) / 5 * 5 = 20 minutes, and 20 * 100 + 1300 = 3300 reaches the
                // goal, so the target is capped at 3000. With goal 10000 and 3000 walked, the 70
                // minutes clamp to 30 and the target is 6000.
                val achievement = if (!snap.paused && goal > 0 && !(effectiveSoFar >= goal * 0.45)) {
                    // Remaining steps at 100 a minute, rounded up to 5-minute walks of 10 to 30 minutes.
                    val suggested = MathUtils.clamp(
                        ((goal - effectiveSoFar + 99) / 100 + 4) / 5 *
                            5,
                        10,
                        30
                    )
                    val closeStars = suggested *
                        100 +
                        effectiveSoFar
                    Triple(suggested, Math.min(closeStars, goal), closeStars >= goal)
                } else {
                    null
                }
                if (achievement == null) {
                    return
                }

                val (suggested, walkTarget, reachesDaily) = achievement
                // reachesDaily changes only the wording; walkTarget is already capped at the goal.
                val title = if (reachesDaily) {
                    String.format(
                        PluralFormatter.join(suggested, "A ", "-minute walk now gets you to %,d"),
                        walkTarget
                    )
                } else {
                    String.format(
                        PluralFormatter.join(suggested, "A ", "-minute walk now puts you at %,d"),
                        walkTarget
                    )
                }
                showNudge(
                    context,
                    id = 1501,
                    title = title,
                    text = "You usually walk around this time. Tap to start.",
                    target = "walk_session"
                )
            }

            "streak" -> {
                if (snap.date != today) {
                    return
                }
                val streak = snap.streak
                // No streak nudge is sent for a streak of 0 or less, or when the streak is done or
                // paused.
                if (streak <= 0) {
                    return
                }
                if ((snap.streakDone || snap.paused)) {
                    return
                }

                // The prayer flag from the snapshot picks prayer or practice wording.
                val (title, text) = if (snap.prayer) {
                    Pair(
                        PluralFormatter.join(streak, "Your ", "-day prayer streak ends tonight"),
                        "A 1-minute prayer keeps it going. Tap to pray."
                    )
                } else {
                    Pair(
                        PluralFormatter.join(streak, "Your ", "-day practice streak ends tonight"),
                        "A 1-minute practice keeps it going. Tap to begin."
                    )
                }
                showNudge(context, id = 1502, title = title, text = text, target = "faith")
            }

            else -> {}
        }

        // Also reached for an unknown kind, which then counts as sent today without posting
        // anything.
        prefs.edit().putString("sent_$kind", today).apply()
    }

    /**
     * Posts a nudge notification that opens the given route.
     */
    fun showNudge(context: Context, id: Int, title: String, text: String, target: String) {
        // Nothing is posted, and no channel is created, when notifications are turned off for the
        // app.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return
        }
        ensureChannel(context)

        // The notification id doubles as the request code, so the steps and streak intents stay
        // separate PendingIntents. FLAG_UPDATE_CURRENT swaps in the new route extra when one
        // already exists.
        val openApp = PendingIntent.getActivity(
            context,
            id,
            Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("open_route", target)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(StringResources.of(title))
        builder.setContentText(StringResources.of(text))
        builder.setContentIntent(openApp)
        builder.setAutoCancel(true)
        // Three hours in milliseconds, 10,800,000.
        builder.setTimeoutAfter(3 * 60 * 60 * 1000L)
        val notification = builder.build()

        try {
            NotificationManagerCompat.from(context).notify(id, notification)
        } catch (_: SecurityException) {
            // Posting is skipped when the permission is missing.
        }
    }

    private fun ensureChannel(context: Context) {
        // Notification channels exist only from API 26, so older versions post without creating
        // one.
        if (Build.VERSION.SDK_INT < 26) {
            return
        }
        val manager: NotificationManager =
            context.getSystemService(NotificationManager::class.java) ?: return
        NotificationChannels3.doNothing()
        val channel = NotificationChannels4.createDayNudgesChannel(StringResources.of("Step and streak nudges"))
        NotificationChannels4.describeDayNudgesChannel(channel)
        manager.createNotificationChannel(channel)
    }

    /**
     * Parses the `|`-separated snapshot; returns null when it is missing or malformed.
     */
    @JvmStatic fun parseSnapshot(raw: String?): NudgeSnapshot? {
        // Exactly seven fields are required, and fields 1, 2 and 4 must parse as integers or null
        // is returned. Fields 3, 5 and 6 are true only for the exact text "true"; for example
        // "d|1200|8000|false|3|false|true" parses.
        val p = raw?.split("|")?.takeIf { it.size == 7 } ?: return null
        val steps = p[1].toIntOrNull() ?: return null
        val goal = p[2].toIntOrNull() ?: return null
        val streak = p[4].toIntOrNull() ?: return null
        return NudgeSnapshot(
            p[0],
            steps,
            goal,
            p[3] == "true",
            streak,
            p[5] == "true",
            p[6] == "true"
        )
    }

    @JvmStatic fun scheduleNudges(context: Context, today: LocalDateTime) {
        // Any exception or null while getting the work manager skips scheduling entirely.
        val manager = try {
            WorkManager.getInstance(context)
        } catch (_: Throwable) {
            return
        } ?: return

        val app = context.applicationContext

        val prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // With nudges disabled nothing is enqueued; the two tags are only looked up.
        if (!prefs.getBoolean(KEY_ENABLED, true)) {
            manager.cancelUniqueWork(TAG_STEPS)
            manager.cancelUniqueWork(TAG_STREAK)
            return
        }

        HabitNudges.init(context)
        val entries = HabitNudges.entries.value as List<*>
        val now = System.currentTimeMillis()
        val habitStepsMinute = HabitNudges.typicalAfternoonMinute(entries, "route:walk_session", now)
        val habitNightMinute = HabitNudges.typicalNightMinute(entries, now)
        // The walk nudge stays between 14:00 and 18:30 (840 to 1110 minutes), and with no habit
        // slot it uses 15:30.
        val stepsMinute = MathUtils.clamp(habitStepsMinute ?: DEFAULT_NUDGE_READY, 840, 1110)
        scheduleNudge(manager, TAG_STEPS, "steps", today, stepsMinute)
        // The streak nudge goes an hour before the usual night slot.
        val streakMinute = MathUtils.clamp(
            (habitNightMinute ?: DEFAULT_NUDGE_STREAK) - 60,
            1170,
            1350
        )
        scheduleNudge(manager, TAG_STREAK, "streak", today, streakMinute)
    }

    fun scheduleNudge(
        manager: WorkManager,
        tag: String,
        kind: String,
        today: LocalDateTime,
        minuteOfDay: Int,
    ) {
        var target = today.toLocalDate().atStartOfDay().plusMinutes(minuteOfDay.toLong())
        if (!target.isAfter(today.plusMinutes(1L))) {
            // The slot has passed or is within a minute: use tomorrow's.
            target = target.plusDays(1L)
        }
        // Example: at 16:00 with minuteOfDay 930, the 15:30 slot has passed, so the target is
        // 15:30 tomorrow and the delay is 23.5 hours, 84,600,000 ms.
        val delayMillis = Duration.between(today, target).toMillis()
        val inputMap = HashMap<String, Any?>()
        inputMap["kind"] = kind
        val input = Data(inputMap)
        Data.toByteArrayInternalV1(input)
        val request = OneTimeWorkRequest.Builder(DayNudgeWorker::class.java)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(input)
            .build()
        manager.enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request)
    }
}
