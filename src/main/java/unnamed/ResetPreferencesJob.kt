/*
 * Edits the view model's preferences data store with a kind-2 reset action.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

suspend fun resetPreferencesJob(viewModel: AppViewModel) {
    viewModel.dataStore.edit(ResetCycleSettingsAction(2, null))
}
