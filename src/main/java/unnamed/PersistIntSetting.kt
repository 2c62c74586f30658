package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

/** Write [value] to the DataStore preferences. */
class PersistIntSetting(private val viewModel: AppViewModel, private val value: Int) {
  suspend fun run() {
    // The whole update is applied in one atomic edit, and this suspends until it is written.
    viewModel.dataStore.edit(BirthYearPrefUpdate(value))
  }
}
