/*
 * Acts as a zero-argument callback that launches work on the daily log's id in viewModelScope, so
 * that work is cancelled when the view model is cleared. Kind 0 runs preferenceEditAction; kind 1
 * and any other value run savePreferenceCoroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class ViewModelActionRunner(
    private val viewModel: AppViewModel,
    private val item: DailyLog,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { preferenceEditAction(viewModel, item.id) }
            1 -> viewModel.viewModelScope.launch { savePreferenceCoroutine(viewModel, item.id) }

            else -> {
                viewModel.viewModelScope.launch {
                    savePreferenceCoroutine(viewModel, item.id)
                }
            }
        }
    }
}
