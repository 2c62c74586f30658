/*
 * Handles a wake alarm broadcast. Actions other than fire or snooze fire only restore the alarms.
 * Fire schedules the alarms again, and snooze fire clears the snooze. After either one, the alarm
 * starts if the settings enable it, and the pending result is finished on every path.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.WakeAlarmReceiver

internal suspend fun wakeAlarmHandler2(context: android.content.Context, action: String, receiver: WakeAlarmReceiver, pendingResult: android.content.BroadcastReceiver.PendingResult) {
    try {
        // The settings are loaded once, so the rescheduling step and the enabled check below use
        // the same values.
        val settings = AlarmSettingsStore.loadSettings(context)
        val fire = action == "com.alvalio.app.wake.FIRE"
        if (!fire && action != "com.alvalio.app.wake.SNOOZE_FIRE") {
            WakeAlarmScheduler.restoreAlarms(context)
            // This return still passes through the finally block, so the broadcast is finished
            // here too.
            return
        }
        if (action == "com.alvalio.app.wake.FIRE") {
            WakeAlarmScheduler.scheduleWakeAlarms(context, settings)
        } else {
            val store = DataStores.getDataStore(context, "alvalio_prefs")
            AlarmSettingsStore.clearSnooze(context)
        }
        if (settings.enabled) {
            WakeAlarmReceiver.startWakeAlarm(receiver, context)
        }
    } catch (e: Exception) {
        // Failures are dropped; the broadcast is still finished below
    } finally {
        pendingResult.finish()
    }
}
