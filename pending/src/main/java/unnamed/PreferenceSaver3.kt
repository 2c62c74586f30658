/*
 * Stores the fasting minutes and weeks together in one string preference, then schedules the
 * reminder with the same values.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

private suspend fun savePreferenceAndSchedule(vm: AppViewModel, minutes: Long, weeks: Int)  {
    vm.dataStore.edit { it[HayatPreferences.FASTING_SETTINGS_KEY] = "$minutes, $weeks 0" }
    FastingReminder.schedule(vm.appContext, minutes, weeks)
}
