/*
 * Bundles a context, coroutine scope, two mutable Compose states and an integer kind into a
 * no-argument function object that can be passed where a callback is expected.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ActionTask(
    private val context: android.content.Context,
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Takes the same five values in a different order and forwards them unchanged to the primary
     * constructor.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<Any?>,
        context: android.content.Context,
        resultState: MutableState<Any?>,
        kind: Int,
    ) : this(context, scope, state, resultState, kind)

    override fun invoke() {
        when (kind) {
        }
    }
}
