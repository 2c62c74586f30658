/*
 * Runs a preferences edit that may write a season's progress into a holder, then copies that value
 * into both progress fields of the UI state.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.update

import com.alvalio.app.data.AppViewModel

class ProgressStateSync(private val viewModel: AppViewModel, private val seasonId: String) {
    suspend fun sync() {
        val progress = CounterHolder()
        // -1 means no value was found; the UI updates only for 0 or above.
        progress.value = -1
        viewModel.dataStore.edit(ProgressEdit(seasonId, progress))
        if (progress.value >= 0) {
            viewModel.uiState.update {
                it.copy(
                    profile = it.profile.copy(progress = progress.value),
                    progress = progress.value
                )
            }
        }
    }
}
