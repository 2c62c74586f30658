/*
 * Keeps a daily medication reminder in step with stored preferences. The stored dose time decides
 * whether the dose notification is posted and whether its alarm is re-armed or cancelled.
 * Confirming the dose writes today's taken flag into the serialized body log. The notification and
 * dismissal paths read the condition and time through readThyroidDoseTime, so an untracked
 * condition or a missing time turns off both the notification and the alarm. Posting and
 * cancelling share DOSE_NOTIFICATION_ID, so dismissing removes the notification that
 * showDoseNotification posted.
 */
package unnamed

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.ReminderReceiver
import kotlinx.coroutines.flow.first

object DoseReminder {
    /** Replaces the entry for [today] in the body log with one whose taken flag is [taken]. */
    fun setBodyDayFlag(prefs: MutablePreferences, today: String, taken: Boolean) {
        val log = InsightEngine2.parseLog(prefs[PrefKeys.BODY_DAYS])
        // Takes the last entry dated today if there are several, or else builds a blank day. On an
        // existing entry, only medicationTaken changes.
        val updated = (log.lastOrNull { it.date == today }
            ?: DailyCheck(today, 0, 0, 0, 0, false, emptySet(), -1, -1, null, ""))
            .copy(medicationTaken = taken)
        // Removes every entry dated today before appending the updated one. Duplicate days
        // collapse into one, and today's entry moves to the end of the list.
        prefs[PrefKeys.BODY_DAYS] =
            InsightEngine2.serializeEntries(log.filter { it.date != today } + updated)
    }
    /**
     * Also used as the request code of the PendingIntent that opens the app.
     */
    private const val DOSE_NOTIFICATION_ID = 1013
    /**
     * Request code for the Taken action's broadcast. The alarm cancellation below uses 3003 with a
     * different action.
     */
    private const val DOSE_TOOK_REQUEST_CODE = 3004

    /**
     * Posts the daily-dose notification when thyroid is tracked, a dose time is set and today's
     * dose isn't logged as taken yet (and notifications are permitted), then re-arms the dose
     * alarm for the stored time.
     */
    internal suspend fun showDoseNotification(context: Context) {
        // If no dose time applies, this returns early and the alarm re-arm at the end is skipped
        // as well.
        val (hour, minute) = readThyroidDoseTime(context) ?: return
        val prefs = context.dataStore.data.first()
        // Must match the key that setBodyDayFlag writes. Both use StreakRewards.todayKey().
        val todayStr = StreakRewards.todayKey()
        val todayEntry = InsightEngine2.parseLog(prefs[PrefKeys.BODY_DAYS]).lastOrNull { it.date == todayStr }
        // A missing entry and a missing flag both count as not taken.
        val takenToday = todayEntry?.medicationTaken == true

        if (!takenToday) {
            val showFaithNotifs = SettingsFlags(prefs).showFaithNotifs
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). On older
            // versions it is treated as granted.
            val permissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            if (permissionGranted) {
                // Notification channels exist only from Android O. Creating a channel whose id
                // already exists updates its name and description, so the label follows the faith
                // setting each time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val nm = context.getSystemService(NotificationManager::class.java)
                    val channelName = if (showFaithNotifs) "Daily faith reminders" else "Daily reminders"
                    val channelDescription = if (showFaithNotifs) {
                        "Your daily prayer, verse and streak reminder"
                    } else {
                        "Your daily reflection and streak reminder"
                    }
                    nm.createNotificationChannel(
                        NotificationChannel(
                            "daily_faith",
                            displayText(channelName),
                            NotificationManager.IMPORTANCE_DEFAULT,
                        ).apply {
                            description = channelDescription
                        }
                    )
                }
                // Opens MainActivity with the "body" route extra. FLAG_UPDATE_CURRENT replaces the
                // extras of any matching PendingIntent already held.
                val openPi = PendingIntent.getActivity(
                    context,
                    DOSE_NOTIFICATION_ID,
                    Intent(context, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("open_route", "body"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                val tookPi = PendingIntent.getBroadcast(
                    context,
                    DOSE_TOOK_REQUEST_CODE,
                    Intent(context, ReminderReceiver::class.java).setAction("com.alvalio.app.alarm.DOSE_TAKEN"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                androidx.core.app.NotificationCompat.Builder(context, "daily_faith")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(displayText("Time for your daily dose 💊"))
                    .setContentText(displayText("Tap Taken once you've had it."))
                    .setContentIntent(openPi)
                    .setAutoCancel(true)
                    .setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PRIVATE)
                    .addAction(0, displayText("Taken"), tookPi)
                    .build()
                    .let {
                        try {
                            NotificationManagerCompat.from(context).notify(DOSE_NOTIFICATION_ID, it)
                        } catch (e: SecurityException) {
                            // Notification permission was revoked; nothing to show.
                        }
                    }
            }
        }

        // Re-arm the dose alarm regardless of permission or taken state.
        AlarmScheduler.scheduleReminder(context, "com.alvalio.app.alarm.DOSE", hour, minute)
    }

    /** Re-schedules the dose alarm from the stored dose time, or cancels it when thyroid isn't
     *  tracked or no dose time is set. */
    internal suspend fun cancelDoseAlarm(context: Context) {
        // With no applicable time, the alarm is cancelled instead. Cancellation matches on action,
        // target component and request code, and this intent uses request code 3003 with the DOSE
        // action.
        val (hour, minute) = readThyroidDoseTime(context) ?: run {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? android.app.AlarmManager
                ?: return
            // Any exception thrown while building or cancelling the PendingIntent is swallowed.
            runCatching {
                alarmManager.cancel(
                    PendingIntent.getBroadcast(
                        context,
                        3003,
                        Intent(context, ReminderReceiver::class.java).setAction("com.alvalio.app.alarm.DOSE"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                )
            }
            return
        }
        AlarmScheduler.scheduleReminder(
            context,
            "com.alvalio.app.alarm.DOSE",
            hour,
            minute,
        )
    }

    /** Marks today's dose as taken in the daily log and clears the dose notification. */
    suspend fun dismissDoseNotification(context: Context) {
        // The log is read, modified and written back inside one DataStore edit, so the update is
        // atomic with respect to other edits of the store.
        context.dataStore.edit { prefs -> setBodyDayFlag(prefs, StreakRewards.todayKey(), taken = true) }
        NotificationManagerCompat.from(context).cancel(DOSE_NOTIFICATION_ID)
    }

    /** Returns the user's thyroid daily-dose time as hour and minute, or null if thyroid isn't a
     *  tracked condition or no dose time has been set. */
    suspend fun readThyroidDoseTime(context: Context): Pair<Int, Int>? {
        val prefs = context.dataStore.data.first()
        // The condition is checked first. Without thyroid, any stored dose time is ignored.
        val isThyroid = Condition.THYROID in InsightEngine2.parseSymptoms(prefs[PrefKeys.BODY_CONDITIONS])
        if (!isThyroid) return null
        // At runtime the cast checks only that the value is a Pair. Its element types are erased
        // and are not verified.
        @Suppress("UNCHECKED_CAST")
        return InsightEngine2.parseClockTime(prefs[PrefKeys.BODY_DOSE_TIME]) as Pair<Int, Int>?
    }
}
