/*
 * Controls a ringing wake alarm. Dismissing clears WakeAlarmService's shared state, cancels
 * notification 1201 and stops the service. Snoozing schedules a broadcast with request code 3202
 * and the snooze action, records the wake time in the background and then dismisses. cancelSnooze
 * rebuilds a matching pending intent to cancel that alarm and clears the stored snooze.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.alvalio.app.audio.WakeAlarmService
import com.alvalio.app.data.WakeAlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object WakeAlarmControl {

    fun dismissAlarm(context: Context) {
        WakeAlarmService.alarmState.value = null
        runCatching { NotificationManagerCompat.from(context).cancel(1201) }
        runCatching { context.stopService(Intent(context, WakeAlarmService::class.java)) }
    }

    fun snoozeAlarm(context: Context) {
        val minutes = WakeAlarmService.alarmState.value?.snoozeMinutes ?: 9
        // The minutes come from the current alarm or default to 9, clamped to 1..30; for example
        // 45 becomes 30, so the alarm fires 1,800,000 ms from now.
        val wakeAt = System.currentTimeMillis() + minutes.coerceIn(1, 30) * 60_000L
        WakeAlarmScheduler.scheduleAlarm(
            context,
            wakeAt,
            WakeAlarmScheduler.wakeIntent(3202, context, "com.alvalio.app.wake.SNOOZE_FIRE"),
        )
        // The store write runs on a new scope and is not awaited, so dismissal happens before it
        // finishes.
        CoroutineScope(SupervisorJob()).launch {
            WakeAlarmStore.saveSnoozeUntil(context, wakeAt)
        }
        dismissAlarm(context)
    }

    @JvmStatic
    fun cancelSnooze(context: ContextWrapper) {
        // AlarmManager cancels only an alarm whose PendingIntent matches this one, so the request
        // code, receiver and action must equal those used when snoozing.
        context.getSystemService(AlarmManager::class.java)?.cancel(
            PendingIntent.getBroadcast(
                context,
                3202,
                Intent(context, WakeAlarmReceiver::class.java).setAction("com.alvalio.app.wake.SNOOZE_FIRE"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
        )
        CoroutineScope(SupervisorJob()).launch {
            WakeAlarmStore.clearSnooze(context)
        }
        dismissAlarm(context)
    }
}
