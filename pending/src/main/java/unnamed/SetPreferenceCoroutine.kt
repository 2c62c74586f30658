/*
 * Stores a preference under the given key by running a PreferenceSetter transform through the view
 * model's DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

suspend fun setPreferenceCoroutine(viewModel: AppViewModel, key: String) {
    // dataStore.edit enforces transactional atomicity natively
    viewModel.dataStore.edit(PreferenceSetter(key))
}
