package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

/** Persists the given selection set to the data store. */
internal suspend fun SaveSelectionJob(
    viewModel: AppViewModel,
    selection: LinkedHashSet<HealthCondition>,
) {
    // There is no check here, so even an empty set goes to the saver.
    viewModel.dataStore.edit(ConditionsSaver(selection))
}
