/*
 * Callback that applies the stored value as the view model's choice for action 1 or 3; other
 * actions do nothing.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

internal class ViewModelActionLambda(private val viewModel: AppViewModel, private val value: Int, private val action: Int) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            1 -> viewModel.applyChoice(value)
            3 -> viewModel.applyChoice(value)
        }
    }
}
