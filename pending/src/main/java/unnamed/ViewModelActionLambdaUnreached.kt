// ViewModelActionLambda's actions that no caller constructs (the one caller, MindScreenKt.kt, makes action 3; nothing calls the constructor that selects action 4) and whose lines name classes or members no file declares (PreferenceSaver3, checkSeatAndLaunch; PreferenceStringUpdater only with another constructor): they can't compile.
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

internal class ViewModelActionLambdaUnreached(private val viewModel: AppViewModel, private val value: Int, private val action: Int) : Function0<Unit> {
    /**
     * This constructor always selects action 4.
     */
    constructor(value: Int, viewModel: AppViewModel) : this(viewModel, value, 4)

    override fun invoke() {
        when (action) {
            0 -> ViewModelUtils.getViewModelScope(viewModel).launch(block = PreferenceStringUpdater(value, null, viewModel))
            2 -> {
                // The time is read when invoked, not when the coroutine runs.
                val millis = System.currentTimeMillis()
                ViewModelUtils.getViewModelScope(viewModel).launch(block = PreferenceSaver3(viewModel, millis, value, null))
            }
            else -> if (value >= 250) viewModel.checkSeatAndLaunch()
        }
    }
}
