/*
 * Writes one string value into the view model's DataStore through a PrefValueEdit transform.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun savePref(viewModel: AppViewModel, value: String) {
    viewModel.dataStore.edit(PrefValueEdit(value, null))
}
