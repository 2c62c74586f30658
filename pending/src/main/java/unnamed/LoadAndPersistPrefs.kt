/*
 * Reads a raw string on the IO dispatcher. A null result resets lastCheckTime to 0. Otherwise the
 * string is written back through a data store edit, but only when loadPlans accepts it.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAndPersistPrefs(viewModel: AppViewModel) {
    val raw = withContext(Dispatchers.IO, LoadPrefsTask(2, null)) as String?
    if (raw == null) {
        viewModel.lastCheckTime = 0L
    } else if (AppViewModel.loadPlans(viewModel, raw)) {
        viewModel.dataStore.edit(StorePricesJsonWriter(raw, null))
    }
}
