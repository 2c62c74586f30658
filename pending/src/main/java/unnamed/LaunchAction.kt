/*
 * A no-argument callback that clears the loading flag and launches one of two view-model
 * operations in the given scope, chosen by action.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAction(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val viewModel: AppViewModel,
    private val onDone: () -> Unit,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Action 0 runs syncAndWork, and every other value, negatives included, runs
        // restoreAndWork; loading is cleared before the launch, not after the work ends.
        when (action) {
            0 -> {
                loading.value = false
                scope.launch { viewModel.syncAndWork(onDone) }
            }
            else -> {
                loading.value = false
                scope.launch { viewModel.restoreAndWork(onDone) }
            }
        }
    }
}
