package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alvalio.app.data.AppViewModel

/** Records today under [key]; if that changed the store and auto-advance is on, moves to the
 *  first item not yet done. */
private suspend fun markHabitDone(viewModel: AppViewModel, key: String) {
  val today = StreakRewards.todayKey()
  var changed = false
  viewModel.dataStore.edit { prefs ->
    val prefKey = stringPreferencesKey(key)
    // Writing only on a real change keeps repeat calls on the same day from advancing again.
    if (prefs[prefKey] != today) {
      prefs[prefKey] = today
      changed = true
    }
  }
  if (changed && viewModel.state.value.settings.autoAdvance.isOn()) {
    // indexOfFirst gives -1 when every item is done, and then nothing is selected.
    val next = viewModel.state.value.doneFlags.indexOfFirst { !it }
    if (next >= 0) {
      viewModel.selectItem(next)
    }
  }
}
