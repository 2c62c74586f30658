/*
 * Writes a code to the view model's DataStore only when it has exactly ten characters.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

private suspend fun saveCode(viewModel: AppViewModel, code: String) {
    if (code.length == 10) {
        viewModel.dataStore.edit(SaveCodeEdit(code, null))
    }
}
