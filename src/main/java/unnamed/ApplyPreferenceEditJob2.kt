package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys

suspend fun applyPreferenceEditJob2(viewModel: AppViewModel, stage: ChurchGrowthStage) {
    // Stores the stage's key under FAITH_STAGE, replacing any earlier stage.
    viewModel.dataStore.edit {
        it[PrefKeys.FAITH_STAGE] = stage.key
    }
}
