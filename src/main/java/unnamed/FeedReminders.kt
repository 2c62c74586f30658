/*
 * Decides whether a feed reminder is due for the current baby, and either posts a notification or
 * arms an alarm for later. Both entry points derive the due time the same way: the newest BREAST
 * or BOTTLE timestamp for that baby plus the stored interval in minutes. checkAndNotify posts when
 * the reminder is due and otherwise hands off to scheduleAlarm. scheduleAlarm sets or cancels one
 * broadcast alarm, keyed by request code 3005 and its action, so each call replaces the previous
 * one.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.data.ReminderReceiver

/** Feed-reminder alarm scheduling and notification posting. */
object FeedReminders {

    /** Reminder intervals in minutes; 0 turns reminders off. */
    val INTERVALS_MINUTES = listOf(0, 120, 150, 180, 240)

    /** Loads current state and posts a feed reminder if it is due. */
    suspend fun checkAndNotify(context: Context) {
        val appContext = context.applicationContext
        val state = BabyLogRepository.loadSnapshot(appContext)
        val baby = state.currentBaby() ?: return
        val intervalMinutes = state.intervalMinutes
        // An interval of 0 or less means reminders are off, so this returns without posting or
        // scheduling.
        if (intervalMinutes <= 0) return

        // Only feeding events count, so a DIAPER event doesn't restart the reminder clock.
        val lastFeedStart = state.events
            .filter { it.babyId == baby.id &&
                (it.type == EventType.BREAST || it.type == EventType.BOTTLE) }
            .maxOfOrNull { it.startTime }
            ?: return   // never fed — nothing to be reminded about

        val now = System.currentTimeMillis()
        // Example: a last feed at 10:00 with a 180-minute interval gives dueAt 13:00 (180 × 60,000
        // ms). The Long literal keeps the multiplication in Long.
        val dueAt = lastFeedStart + intervalMinutes * 60_000L
        // One-minute grace window: in that example, a check at 12:59:30 counts as due, so an alarm
        // that fires slightly early still posts.
        if (now < dueAt - 60_000L) {
            // Not due yet: arm the alarm for the due time instead.
            scheduleAlarm(appContext, state)
            return
        }

        // On Android 13 and later, nothing is posted unless POST_NOTIFICATIONS has been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) return
        // Channels exist only from Android 8. Creating the same channel id on every post doesn't
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = appContext.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(
                    "baby_feeds",
                    "Baby feed reminders",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        // Tapping opens MainActivity with open_route set to baby. SINGLE_TOP and CLEAR_TOP reuse
        // an existing instance instead of stacking a new one. FLAG_UPDATE_CURRENT refreshes the
        // extras on request code 1014.
        val openApp = PendingIntent.getActivity(
            appContext, 1014,
            Intent(appContext, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("open_route", "baby"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A blank name falls back to a generic phrase.
        val babyName = baby.name.ifBlank { "your baby" }
        // Elapsed time is measured from when the last feed started, not when it ended.
        val elapsed = CareStrings.formatDuration(System.currentTimeMillis() - lastFeedStart)
        val notification = NotificationCompat.Builder(appContext, "baby_feeds")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Time for a feed? 🍼")
            .setContentText("It's been $elapsed since $babyName's last feed started.")
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()

        // Notification id 1014 is fixed, so a new reminder replaces one still showing.
        try {
            NotificationManagerCompat.from(appContext)
                .notify(1014, notification)
        } catch (e: SecurityException) {
            // Permission revoked between the check and the post — drop silently.
        }
    }

    /**
     * Schedules an exact alarm at the next feed-reminder due time, or cancels it when no future due
     * time exists (interval is 0, never fed, or due time already passed). Failures are ignored.
     */
    fun scheduleAlarm(context: Context, state: BabyState) {
        val appContext = context.applicationContext
        val alarmManager = appContext.getSystemService(AlarmManager::class.java) ?: return
        // Same derivation as checkAndNotify, but without the one-minute grace. Any null outcome
        // leads to cancelling the alarm.
        val dueAtMillis: Long? = run {
            val baby = state.currentBaby() ?: return@run null
            val intervalMinutes = state.intervalMinutes
            if (intervalMinutes <= 0) return@run null
            val lastFeedStart = state.events
                .filter { it.babyId == baby.id &&
                    (it.type == EventType.BREAST || it.type == EventType.BOTTLE) }
                .maxOfOrNull { it.startTime }
                ?: return@run null
            val now = System.currentTimeMillis()
            // Only a due time that is still in the future is scheduled.
            (lastFeedStart + intervalMinutes * 60_000L).takeIf { it > now }
        }
        try {
            // Cancel finds the alarm through an equivalent PendingIntent, which must match the
            // receiver, action and request code 3005 exactly.
            if (dueAtMillis == null) {
                alarmManager.cancel(
                    PendingIntent.getBroadcast(
                        appContext,
                        3005,
                        Intent(appContext, ReminderReceiver::class.java)
                            .setAction("com.alvalio.app.alarm.FEED"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            } else {
                // RTC_WAKEUP uses wall-clock time and wakes the device. setAndAllowWhileIdle lets
                // the alarm fire during Doze. Reusing the same PendingIntent replaces any alarm
                // set earlier.
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    dueAtMillis,
                    PendingIntent.getBroadcast(
                        appContext,
                        3005,
                        Intent(appContext, ReminderReceiver::class.java)
                            .setAction("com.alvalio.app.alarm.FEED"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        } catch (e: Throwable) {
            // Best-effort: scheduling failures are ignored.
        }
    }
}
