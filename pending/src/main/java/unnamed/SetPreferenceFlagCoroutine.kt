package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

/** Writes the given flag into the preferences data store. */
suspend fun setPreferenceFlagCoroutine(viewModel: AppViewModel, value: Boolean) {
    // DataStore applies the block as one atomic read-modify-write and suspends until it is
    // persisted.
    viewModel.dataStore.edit(
        setPreferenceFlagBlock(value),
    )
}
