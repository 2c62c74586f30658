package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys.FAITH_STAGE as FaithStageSaver // the key FaithStageSaver stores the stage under

suspend fun applyPreferenceEditJob2(viewModel: AppViewModel, stage: ChurchGrowthStage) {
    // Stores the stage's key under FaithStageSaver, replacing any earlier stage.
    viewModel.dataStore.edit {
        it[FaithStageSaver] = stage.key
    }
}
