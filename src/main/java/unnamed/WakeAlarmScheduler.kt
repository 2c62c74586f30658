package unnamed

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.alvalio.app.data.WakeAlarmReceiver
import java.util.Calendar

/**
 * Sets the wake alarm in AlarmManager: the next ring of the saved settings ("FIRE", request code
 * 3201) and a pending snooze ("SNOOZE_FIRE", 3202), both delivered to WakeAlarmReceiver. Also owns
 * the alarm's notification channel and the greeting its notification opens with.
 */
object WakeAlarmScheduler {

    /** A broadcast to WakeAlarmReceiver with [action]; the same code and action give the same alarm. */
    fun wakeIntent(requestCode: Int, context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(context, WakeAlarmReceiver::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /**
     * Rings [operation] at [triggerAt] as an alarm clock, which wakes the device even in doze. Without
     * the exact-alarm permission (Android 12 and later) the alarm is set inexact instead.
     */
    fun scheduleAlarm(context: Context, triggerAt: Long, operation: PendingIntent) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, null), operation)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
            }
        } catch (_: SecurityException) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
        }
    }

    /**
     * Sets the next ring of [settings]: the first time at its hour and minute, after now, on one of
     * its days (1 Sunday to 7 Saturday; none means every day). A disabled alarm is cancelled.
     */
    fun scheduleWakeAlarms(context: Context, settings: AlarmSettings) {
        val operation = wakeIntent(3201, context, "com.alvalio.app.wake.FIRE")
        if (!settings.enabled) {
            context.getSystemService(AlarmManager::class.java)?.cancel(operation)
            return
        }
        val now = System.currentTimeMillis()
        val next = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, settings.hour)
            set(Calendar.MINUTE, settings.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Eight tries cover a ring later today and every day of the coming week.
        for (day in 0..7) {
            if (next.timeInMillis > now &&
                (settings.days.isEmpty() || next.get(Calendar.DAY_OF_WEEK) in settings.days)
            ) {
                scheduleAlarm(context, next.timeInMillis, operation)
                return
            }
            next.add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    /** Sets the alarms again from what is stored, as after a reboot: the next ring and a snooze still to come. */
    suspend fun restoreAlarms(context: Context) {
        scheduleWakeAlarms(context, AlarmSettingsStore.loadSettings(context))
        val snoozeUntil = AlarmSettingsStore.loadSnoozeUntil(context) ?: return
        if (snoozeUntil > System.currentTimeMillis()) {
            scheduleAlarm(context, snoozeUntil, wakeIntent(3202, context, "com.alvalio.app.wake.SNOOZE_FIRE"))
        } else {
            AlarmSettingsStore.clearSnooze(context)
        }
    }

    /**
     * The alarm's channel: high importance so it can show full screen, and silent, because
     * WakeAlarmService plays the tone itself.
     */
    fun createChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel("wake_alarm_v1") != null) return
        val channel = NotificationChannel(
            "wake_alarm_v1", StringResources.translate("Wake-up alarm"), NotificationManager.IMPORTANCE_HIGH,
        )
        channel.description = StringResources.translate("Rings and reads your morning message")
        channel.setSound(null, null)
        manager.createNotificationChannel(channel)
    }

    /** "Good morning", "Good afternoon" or "Good evening" by the hour now, with [name] after it when one is given. */
    fun buildGreeting(name: String? = null): String {
        val greeting = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 3..11 -> "Good morning"
            in 12..16 -> "Good afternoon"
            else -> "Good evening"
        }
        return if (name.isNullOrBlank()) greeting else "$greeting, $name"
    }
}
