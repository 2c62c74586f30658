package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun applyPreferenceEditJob2(viewModel: AppViewModel, stage: ChurchGrowthStage) {
    // Stores the stage's key under FaithStageSaver, replacing any earlier stage.
    viewModel.dataStore.edit {
        it[FaithStageSaver] = stage.key
    }
}
