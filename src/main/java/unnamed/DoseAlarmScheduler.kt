/*
 * Saves a dose reminder time to preferences and then updates the alarm to match. If the value is
 * null, or parsing gives null, the stored time is cleared and any pending dose alarm is cancelled.
 * Otherwise a reminder is scheduled for the parsed time.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.ReminderReceiver

suspend fun DoseAlarmScheduler(viewModel: AppViewModel, value: String?) {
    val t = if (value == null) null else DoseTimes.parseClockTime(value)
    // Preferences are written before the alarm changes, whichever branch follows.
    viewModel.dataStore.edit { prefs -> reminderEdit(prefs, t) }
    val context = viewModel.context
    if (t == null) {
        // If the service is missing or has the wrong type, mgr is null and cancelling is skipped.
        val am = context.getSystemService("alarm")
        var mgr: AlarmManager?
        if (am is AlarmManager) {
            mgr = am
        } else {
            mgr = null
        }

        if (mgr != null) {
            try {
                // AlarmManager.cancel only removes an alarm whose intent matches this one: the
                // same receiver, the same action and the same request code.
                val pi = PendingIntent.getBroadcast(
                    context,
                    3003,
                    Intent(context, ReminderReceiver::class.java)
                        .setAction("com.alvalio.app.alarm.DOSE"),
                    201326592
                )
                mgr.cancel(pi)
            } catch (e: Throwable) {
            }
        }
    } else {
        // Both parts of the parsed pair are passed on as they are.
        AlarmScheduler.scheduleReminder(
            context,
            "com.alvalio.app.alarm.DOSE",
            t.first,
            t.second
        )
    }
}
