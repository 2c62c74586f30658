package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeWatcher(private val owner: LifecycleBoundScope)
{
    // Observes the lifecycle once it is at least initialized; otherwise cancels the scope.
    suspend fun watch(scope: CoroutineScope)
    {
        if (owner.lifecycle.state >= LifecycleState.INITIALIZED)
        {
            owner.lifecycle.addObserver(owner)
        }
        else
        {
            // Cancelling the context's job also cancels every child of that scope.
            scope.coroutineContext.cancel()
        }
    }
}
