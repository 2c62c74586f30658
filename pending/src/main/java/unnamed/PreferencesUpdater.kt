/*
 * Applies PreferenceEditAction for prefKey to the view model's DataStore within a single edit
 * transaction.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

class PreferencesUpdater(
    private val viewModel: AppViewModel,
    private val prefKey: String,
) {
    suspend fun update() {
        viewModel.dataStore.edit(PreferenceEditAction(null, viewModel, prefKey))
    }
}
