/*
 * Writes a single key/value pair into the view model's preference data store through
 * preferenceEdit.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import androidx.datastore.preferences.core.edit

class PreferenceSaver2(val viewModel: AppViewModel, val key: String, val value: String) {
    suspend fun run() {
        val pref = preferenceEdit(key, value)
        viewModel.dataStore.edit(pref)
    }
}
