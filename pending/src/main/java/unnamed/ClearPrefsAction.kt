/*
 * Runs one data store edit built with the view model and suspends until it finishes.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun clearPrefsAction(viewModel: AppViewModel) {
    viewModel.dataStore.edit(ClearPrefsEdit(null, viewModel))
}
