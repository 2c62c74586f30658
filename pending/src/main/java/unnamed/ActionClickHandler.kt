/*
 * Click handler whose action is fixed by branch at construction: branch 0 starts a garden replant
 * and shows a message, any other value cancels the running job and marks prayers complete.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class ActionClickHandler(private val viewModel: AppViewModel, private val running: MutableState<Boolean>, private val errorMessage: MutableState<String?>, private val loading: MutableState<Any?>, private val branch: Int) : () -> Unit {
    override fun invoke() {
        if (branch == 0) {
            viewModel.viewModelScope.launch { viewModel.replantGarden() }
            running.value = false
            errorMessage.value = null
            // loading holds Any?, so it carries this message here but true in the other branch.
            loading.value = "Fresh soil. Your keepsake bed is saved below."
            return
        }
        PrayerScreens.cancelRunningJob(running, errorMessage)
        loading.value = true
        // Returns -1 when every entry is done or the list is empty; for example, [true, false,
        // false] gives 1, so only prayer 1 completes.
        val firstUnprayed = viewModel.uiState.value.prayerDone.indexOfFirst { !it }
        if (firstUnprayed >= 0) viewModel.completePrayer(firstUnprayed)
        else viewModel.viewModelScope.launch { viewModel.completeAllPrayers() }
    }
}
