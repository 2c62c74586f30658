/*
 * Acts as a one-argument callback that starts a coroutine in the given scope. It casts the
 * argument to a circle id and uses kind to choose which loader receives the view model, the id,
 * the string callback and the boolean state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLauncher(
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
    private val callback: (String) -> Unit,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A non-String argument throws ClassCastException here, before any coroutine is launched.
        val circleId = p1 as String
        // Kind 0 launches readingTogetherLoader and 1 launches churchRouteCoroutine. Any other
        // value, negatives included, launches churchSelectionLoader.
        when (kind) {
            0 ->
                scope.launch {
                    readingTogetherLoader(
                        viewModel,
                        circleId,
                        callback,
                        state,
                    )
                }

            1 ->
                scope.launch {
                    churchRouteCoroutine(
                        viewModel,
                        circleId,
                        callback,
                        state,
                    )
                }

            else ->
                scope.launch {
                    churchSelectionLoader(
                        viewModel,
                        circleId,
                        callback,
                        state,
                    )
                }
        }
    }
}
