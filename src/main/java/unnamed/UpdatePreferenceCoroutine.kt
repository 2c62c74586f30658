/*
 * Writes a boolean into DataStore under a key built from the given name, overwriting any value
 * stored there.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

internal suspend fun UpdatePreferenceCoroutine(
    appViewModel: AppViewModel,
    key: String,
    value: Boolean
) {
    appViewModel.dataStore.edit {
        val key1 = booleanPreferencesKey(key)
        it[key1] = value
    }
}
