package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/**
 * Launches one of two tasks for the check-in's [CheckIn3.challengeId] inside
 * the view-model scope. Selected with the [kind] argument:
 *   - 0 → [chargeHabitCoroutine]
 *   - any other value → [preferenceWriter3]
 */
class ViewModelLaunchTask(private val viewModel: AppViewModel, private val checkIn: CheckIn3, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Each invoke launches a new coroutine, so repeated calls run at the same time. All of
            // them are cancelled when viewModelScope is cancelled.
            0 -> viewModel.viewModelScope.launch { chargeHabitCoroutine(viewModel,checkIn.challengeId) }
            else -> viewModel.viewModelScope.launch { preferenceWriter3(viewModel,checkIn.challengeId) }
        }
    }
}
