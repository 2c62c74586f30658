/*
 * Runs one edit transaction on the view model's preferences DataStore, handing the given value to
 * StringEditBlock.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

class SaveStringAction(val viewModel: AppViewModel, val value: String) {
    @Suppress("unused")
    suspend fun invoke() {
        viewModel.dataStore.edit(StringEditBlock(value, null))
    }
}
