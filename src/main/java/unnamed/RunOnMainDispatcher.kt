package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle as ListenerBase

class RunOnMainDispatcher(
    private val listener: ListenerBase,
    private val state: LifecycleState,
    private val inner: TwoArgSuspendFunction,
) {

    suspend fun CoroutineScope.runOnMain() {
        // Main.immediate skips the re-dispatch when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate, RunOnMainBlock(listener, state, this@runOnMain, inner))
    }
}
