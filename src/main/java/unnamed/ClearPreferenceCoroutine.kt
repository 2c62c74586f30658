/*
 * Deletes the string-typed preference stored under the given key name from the data store.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alvalio.app.data.AppViewModel

suspend fun AppViewModel.clearPreference(prefKey: String) {
    dataStore.edit { it.remove(stringPreferencesKey(prefKey)) }
}
