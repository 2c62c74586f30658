/*
 * Writes a BibleWalkReadEditor to the view model's DataStore, built from the flag and the unlocked
 * part of a summary of the current UI state.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

class SavePreferenceAction2(
    private val viewModel: AppViewModel,
    private val urlComponent0: Boolean
) {
    suspend operator fun CoroutineScope.invoke() {
        // Uses uiState as it is at call time.
        val summary = viewModel.buildSummary(viewModel.uiState.value)
        val editor = BibleWalkReadEditor(urlComponent0, summary.unlocked, null)
        viewModel.dataStore.edit(editor)
    }
}
