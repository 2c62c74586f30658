/*
 * Saves the given theme mode by applying a SaveThemeMode edit to the view model's DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

suspend fun preferencesUpdater2(viewModel: AppViewModel, change: ThemeMode) {
    viewModel.dataStore.edit(SaveThemeMode(change))
}
