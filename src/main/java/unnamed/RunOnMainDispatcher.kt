/*
 * Switches to the main dispatcher, which runs at once without redispatching when already on the
 * main thread, and executes RunOnMainBlock with the lifecycle, state, calling scope and inner
 * function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle

class RunOnMainDispatcher(
    private val lifecycle: Lifecycle,
    private val state: LifecycleState,
    private val inner: TwoArgSuspendFunction,
) {

    suspend fun CoroutineScope.runOnMain() {
        withContext(Dispatchers.Main.immediate, RunOnMainBlock(lifecycle, state, this@runOnMain, inner))
    }
}
