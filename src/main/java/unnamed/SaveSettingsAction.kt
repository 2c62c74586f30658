/*
 * Runs one DataStore edit on the view model's preferences, passing the CycleDay update to
 * CycleSignsUpdate.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

class SaveSettingsAction(val viewModel: AppViewModel, val update: CycleDay) {
    @Suppress("unused")
    suspend fun invoke() {
        viewModel.dataStore.edit(CycleSignsUpdate(update, null))
    }
}
