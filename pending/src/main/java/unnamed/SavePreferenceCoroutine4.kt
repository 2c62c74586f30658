/*
 * Stores the string under preferenceKey in the view model's DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun AppViewModel.savePreference(value: String) {
    dataStore.edit { it[preferenceKey] = value }
}
