/*
 * Saves an Int into the view model's DataStore as its decimal string under the "setting" key;
 * readers must parse it back.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.alvalio.app.data.AppViewModel

suspend fun saveSettingCoroutine(value: Int, viewModel: AppViewModel) {
    viewModel.dataStore.edit { it[stringPreferencesKey("setting")] = value.toString() }
}
