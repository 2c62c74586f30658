/*
 * Wipes every stored preference in the view model's DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun AppViewModel.clearSettings() {
    dataStore.edit { it.clear() }
}
