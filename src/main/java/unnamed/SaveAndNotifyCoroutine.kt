/*
 * Stores the reminder time's name in DataStore, and schedules the reminder only after that write
 * completes.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

internal suspend fun SaveAndNotifyCoroutine(appViewModel: AppViewModel, reminderTime: ReminderTime) {
    appViewModel.dataStore.edit { it[ReminderPreferences.TIME_KEY] = reminderTime.name }
    ReminderScheduler.schedule(appViewModel.application, reminderTime)
}
