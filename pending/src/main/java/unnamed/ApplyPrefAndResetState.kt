/*
 * Runs a data store edit built from the selected value, copies that value into the UI state's
 * flagEnabled, then calls sendCycleTip.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

suspend fun applyPrefAndResetState(viewModel: AppViewModel, selectedValue: Boolean) {
    viewModel.dataStore.edit(SetFlagEdit(selectedValue, null))
    viewModel.uiState.update {
        it.copy(flagEnabled = selectedValue)
    }
    viewModel.sendCycleTip()
}
