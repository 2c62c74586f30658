/*
 * Performs one of three launch actions chosen by the action code. Code 0 starts ContextBootstrap,
 * code 1 starts RunContextTaskJob, and any other code starts IoDispatchCoroutine. Each one also
 * sets the shared flag to false.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionRunner(
    private val action: Int,
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val scope: CoroutineScope
) : Function0<Unit> {

    /**
     * This constructor always picks action 0.
     */
    constructor(scope: CoroutineScope, context: Context, state: MutableState<Boolean>) : this(
        0, context, state, scope
    )

    override fun invoke() {
        when (action) {
            0 -> {
                // Here the coroutine is launched before the flag is cleared. The other branches
                // clear the flag first.
                scope.launch { ContextBootstrap(context) }
                state.value = false
            }
            1 -> {
                state.value = false
                scope.launch { RunContextTaskJob(context) }
            }
            else -> {
                state.value = false
                scope.launch { IoDispatchCoroutine(context) }
            }
        }
    }
}
