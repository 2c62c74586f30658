/*
 * Writes an integer into the view model's preferences DataStore through NotificationColorStore.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import androidx.datastore.preferences.core.edit

private suspend fun savePreferenceAction(vm: AppViewModel, value: Int) {
    vm.dataStore.edit { NotificationColorStore.write(it, value) }
}
