/*
 * Writes the given string under `LOCAL_VALUE_KEY` in the view model's DataStore, replacing any
 * earlier value.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun saveLocalValue(viewModel: AppViewModel, preferenceValue: String) { viewModel.dataStore.edit { it[LOCAL_VALUE_KEY] = preferenceValue } }
