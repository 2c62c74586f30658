// The daily reminder and the Freedom check-in: their stored settings (read where the reminder is
// scheduled, ConfigLoader), their notifications and alarms, and the clock arithmetic of those
// alarms and the widget tick.
package unnamed

import android.content.Context
import com.alvalio.app.data.PrefKeys
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.first

object ReminderNotifications {
    /** The reminder time stored by name under REMINDER_TIME; MORNING when unset or unknown, as the app state reads it. */
    suspend fun loadReminderTime(context: Context): ReminderTime {
        val raw = DataStores.alvaLio(context).data.first()[PrefKeys.REMINDER_TIME]
        return ReminderTime.values().firstOrNull { it.name == raw } ?: ReminderTime.MORNING
    }

    suspend fun reminderTime(context: Context): ReminderTime = loadReminderTime(context)

    /**
     * The first moment after [now] at [hour]:[minute] in [zone]: today's if it is still ahead,
     * otherwise tomorrow's.
     */
    @JvmStatic
    fun nextTimeInMillis(now: Long, hour: Int, minute: Int, zone: TimeZone): Long {
        val cal = Calendar.getInstance(zone).apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (cal.timeInMillis <= now) cal.add(Calendar.DAY_OF_YEAR, 1)
        return cal.timeInMillis
    }

    /** The daily reminder (the FAITH alarm), worded for the stored content mode; opens the faith hub. */
    suspend fun showFaith(context: Context) {
        val faith = appFlags(DataStores.alvaLio(context).data.first()).isFaith
        ReminderNotifier.showReminderNotification(
            context,
            1001,
            displayText(if (faith) "Your daily prayer and verse 🙏" else "Your daily reflection 🌿"),
            displayText(if (faith) "Take a quiet minute with God today and keep your streak going."
                else "Take a quiet minute for yourself today and keep your streak going."),
            "faith",
            null,
        )
    }

    /**
     * The Freedom check-in at the hour set in Freedom (reminderHour, -1 when off), then its alarm
     * for the next day. The wording stays discreet, since the notification shows on the lock screen.
     */
    fun showFreedom(context: Context) {
        val hour = AppStore.loadUiState(context).reminderHour
        if (hour < 0) return
        ReminderNotifier.showReminderNotification(
            context,
            1002,
            displayText("Your daily check-in"),
            displayText("How is today going? Tap to check in."),
            "freedom",
            null,
        )
        AlarmScheduler.scheduleReminder(context, "com.alvalio.app.alarm.FREEDOM", hour, 0)
    }
}
