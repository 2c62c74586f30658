/*
 * Turns a one-argument callback into one of four coroutines, chosen by kind and launched in scope
 * with the view model and state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionDispatcher4(
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Kinds 0 to 2 expect an Int and any other kind a String; the cast runs inside the
        // launched coroutine, so a mismatched argument fails there rather than in invoke.
        when (kind) {
            0 -> scope.launch { streakCarryOverCoroutine(viewModel, (p1 as Int), state) }
            1 -> scope.launch { streakCarryOverAction(viewModel, (p1 as Int), state) }
            2 -> scope.launch { modelFlagResetJob(viewModel, (p1 as Int), state) }
            else -> scope.launch { resetFlagCoroutine2(viewModel, (p1 as String), state) }
        }
    }
}
