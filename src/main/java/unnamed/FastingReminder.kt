/*
 * Manages the single fasting-goal alert. scheduleAlarm arms or cancels a broadcast to
 * ReminderReceiver, and the two suspend functions read the fast's start and goal from the
 * alvalio_prefs DataStore. notifyIfFastComplete posts the notification once the goal is reached
 * and otherwise re-arms. rescheduleAlarm only re-arms a fast whose end is still ahead. A goal
 * below one hour is treated as one hour in every calculation and in the title.
 */
package unnamed

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.ReminderReceiver
import kotlinx.coroutines.flow.first

/** Schedules, cancels and delivers the "fast complete" alert. */
object FastingReminder {

    private const val CHANNEL = "fasting"
    /**
     * Used both as the notification id and as the request code of the tap PendingIntent.
     */
    private const val NOTIF_ID = 1015

    /** Arm (or clear) the alarm for a fast that ends at [startMs] + [goalHours]. */
    fun scheduleAlarm(context: Context, startMs: Long, goalHours: Int) {
        val app = context.applicationContext
        val am = app.getSystemService(android.app.AlarmManager::class.java) ?: return
        runCatching {
            // Request code 3006 with the same intent and action yields the same PendingIntent each
            // time, so cancelling and re-arming both act on one alarm.
            val pi = PendingIntent.getBroadcast(
                app, 3006,
                Intent(app, ReminderReceiver::class.java).setAction("com.alvalio.app.alarm.FAST"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // A start of zero or less means no fast is running, so any pending alarm is cancelled.
            if (startMs <= 0) { am.cancel(pi); return }
            val goal = if (goalHours < 1) 1 else goalHours
            // Fires even in Doze, though not at an exact moment. For example, start 1_000_000 with
            // goal 16 triggers at 1_000_000 + 57_600_000.
            am.setAndAllowWhileIdle(
                android.app.AlarmManager.RTC_WAKEUP,
                startMs + goal * 3_600_000L, pi
            )
        }
    }

    /** Post the completion notification once the running fast has reached its goal,
     *  or re-arm the alarm if it hasn't yet. */
    suspend fun notifyIfFastComplete(context: Context) {
        val app = context.applicationContext
        val prefs = app.dataStore("alvalio_prefs").data.first()
        val startMs = prefs[PrefKeys.FAST_START] ?: 0L
        val goal = prefs[PrefKeys.FAST_GOAL_HOURS] ?: 0
        if (startMs <= 0) return                     // already broken / none running
        val goalMs = (if (goal < 1) 1 else goal) * 3_600_000L
        // Reaching the last minute before the end counts as complete, so a slightly early alarm
        // still posts. With a 16-hour goal, firing 30 s early posts and firing 2 min early
        // re-arms.
        if (System.currentTimeMillis() < startMs + goalMs - 60_000L) {
            scheduleAlarm(app, startMs, goal)        // not done yet — re-arm, stay quiet
            return
        }
        // On API 33 and above the runtime notification permission must be granted, otherwise
        // nothing is posted.
        if (Build.VERSION.SDK_INT >= 33 &&
            PermissionUtil.checkSelf(app, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) return
        // Faith mode only adds "and give thanks" to the body text.
        val go = MetricsMapper.fromPrefs(prefs).isFaithMode()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            app.getSystemService(NotificationManager::class.java)?.let { manager ->
                NotificationChannels3.doNothing()
                manager.createNotificationChannel(
                    ChannelFactory.create(displayText("Fasting")).apply {
                        description = displayText("When your fast reaches its goal")
                    }
                )
            }
        }
        // FLAG_UPDATE_CURRENT refreshes the open_route extra on an existing intent with this
        // request code.
        val open = PendingIntent.getActivity(
            app, NOTIF_ID,
            Intent(app, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("open_route", "faith"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(app, CHANNEL)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(displayText("Your ${if (goal < 1) 1 else goal}-hour fast is complete 🙌"))
        builder.setContentText(
            displayText(if (go) "Break your fast gently and give thanks. Tap to mark it complete."
                else "Break your fast gently. Tap to mark it complete.")
        )
        builder.setContentIntent(open)
        builder.setAutoCancel(true)
        val notification = builder.build()
        try {
            NotificationManagerCompat.from(app).notify(NOTIF_ID, notification)
        } catch (e: SecurityException) {
            // posting can be refused when notifications aren't permitted
        }
    }

    /** Re-arm a still-running fast's alarm. */
    suspend fun rescheduleAlarm(context: Context) {
        val app = context.applicationContext
        val prefs = app.dataStore("alvalio_prefs").data.first()
        val start = prefs[PrefKeys.FAST_START] ?: 0L
        if (start <= 0) return
        val goalMs = ((prefs[PrefKeys.FAST_GOAL_HOURS] ?: 0).let { if (it < 1) 1 else it }) * 3_600_000L
        // Unlike notifyIfFastComplete there is no one-minute margin here, and a fast already past
        // its end gets no new alarm.
        if (System.currentTimeMillis() >= start + goalMs) return
        scheduleAlarm(context, start, prefs[PrefKeys.FAST_GOAL_HOURS] ?: 0)
    }
}
