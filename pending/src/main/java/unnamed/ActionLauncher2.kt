/*
 * Acts as a no-argument callback: calling it starts one of two suspend routines on the given
 * scope, then clears the shared state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLauncher2(
    private val scope: CoroutineScope,
    private val context: Context,
    private val repo: BabyEvent,
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 runs configSaver, and every other value runs shareCodeResolver.
            0 -> scope.launch { configSaver(context, repo) }
            else -> scope.launch { shareCodeResolver(context, repo) }
        }
        // This runs as soon as launch returns, so the state is already null while the launched
        // work is still running.
        state.value = null
    }
}
