/*
 * Dispatches a click to one of three coroutine tasks, chosen by the callback code fixed at
 * construction. Before launching, it updates the shared Compose states so the UI shows the action
 * right away.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickActionHandler(
    private val scope: CoroutineScope,
    private val textState: MutableState<Boolean?>,
    private val ctr: MutableState<Any?>,
    private val context: Context,
    private val method: String,
    private val callback: Int
) : Function0<Unit> {
    /**
     * Secondary constructor fixes the callback code at 1, which clears the flag and launches the
     * state task.
     */
    constructor(
        context: Context,
        textState: MutableState<Boolean?>,
        ctr: MutableState<Any?>,
        method: String,
        scope: CoroutineScope
    ) : this(scope, textState, ctr, context, method, 1)

    override fun invoke() {
        when (callback) {
            0 -> {
                // Starts only while the flag is false, so repeated clicks while it is true launch
                // nothing.
                if (!textState.value!!) {
                    textState.value = true
                    ctr.value = ""
                    scope.launch(block = BusyActionTask(context, method, ctr, textState))
                }
            }
            1 -> {
                textState.value = null
                scope.launch(block = StateActionTask(context, method, ctr))
            }
            else -> {
                textState.value = null
                ctr.value = true
                scope.launch(block = ContextActionTask(null, context, method))
            }
        }
    }
}
