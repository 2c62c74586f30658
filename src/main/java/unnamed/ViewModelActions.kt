/*
 * For action id 6, sets the dialog state to false, then calls checkStreakLapse; any other id does
 * nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

class ViewModelActions(val viewModel: AppViewModel, val dialogState: MutableState<Any?>, val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            6 -> {
                dialogState.value = false
                viewModel.checkStreakLapse()
            }
        }
    }
}
