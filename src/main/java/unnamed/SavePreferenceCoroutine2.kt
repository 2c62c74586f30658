package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

/** Writes the given cycle entry into the preferences data store. */
suspend fun savePreferenceCoroutine2(viewModel: AppViewModel, value: CycleEntry) {
    // DataStore applies the block as one atomic read-modify-write and suspends until it is
    // persisted.
    viewModel.dataStore.edit(
        savePreferenceBlock(value),
    )
}
