// ViewModelAction's kinds that no caller constructs (callers use 2, and 16 which falls to else) and whose lines name classes or members no file declares (NamedStressor.amount, LoadedState, FetchCodeCoroutine): they can't compile.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewModelActionUnreached(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val amount = (second as NamedStressor).amount
                val model = first as AppViewModel
                model.viewModelScope.launch { PreferencesUpdater(model, amount) }
            }
            3 -> (second as MutableState<LoadedState>).value = first as LoadedState
            4 -> {
                val model = first as AppViewModel
                val state = model.uiState
                // The busy flag is set before launching, so repeated taps start only one fetch.
                if (!state.value.webCheckoutBusy) {
                    state.update { it.copy(webCheckoutBusy = true) }
                    model.viewModelScope.launch { FetchCodeCoroutine(model, second as GiftCodeProduct) }
                }
            }
        }
    }
}
