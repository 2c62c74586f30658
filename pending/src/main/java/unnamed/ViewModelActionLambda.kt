package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

internal class ViewModelActionLambda(private val viewModel: AppViewModel, private val value: Int, private val action: Int) : Function0<Unit> {
    /**
     * This constructor always selects action 4.
     */
    constructor(value: Int, viewModel: AppViewModel) : this(viewModel, value, 4)

    override fun invoke() {
        // Actions 1 and 3 do the same thing; any action above 3 launches only when value >= 250.
        when (action) {
            0 -> ViewModelUtils.getViewModelScope(viewModel).launch(block = PreferenceStringUpdater(value, null, viewModel))
            1 -> viewModel.applyChoice(value)
            2 -> {
                // The time is read when invoked, not when the coroutine runs.
                val millis = System.currentTimeMillis()
                ViewModelUtils.getViewModelScope(viewModel).launch(block = PreferenceSaver3(viewModel, millis, value, null))
            }
            3 -> viewModel.applyChoice(value)
            else -> if (value >= 250) viewModel.checkSeatAndLaunch()
        }
    }
}
