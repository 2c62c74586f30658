/*
 * Saves the hidden conditions by their string values, then reschedules doses unless THYROID is
 * among them.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

suspend fun syncHiddenItems(viewModel: AppViewModel, hiddenItems: Set<Condition>) {
    viewModel.dataStore.edit { it[HIDDEN_ITEMS_KEY] = hiddenItems.mapToSet { s -> s.value } }
    if (Condition.THYROID !in hiddenItems) {
        // This is launched in `viewModelScope`, so the function returns before scheduling
        // finishes, and the work is cancelled together with the view model.
        viewModel.viewModelScope.launch { scheduleAndApplyDoses(viewModel.application, viewModel.dataStore) }
    }
}
