package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import androidx.lifecycle.Lifecycle.State as LifecycleState

internal class ScopeWatcher(private val owner: LifecycleBoundScope)
{
    // Observes the lifecycle once it is at least initialized; otherwise cancels the scope.
    suspend fun watch(scope: CoroutineScope)
    {
        if (owner.lifecycle.currentState >= LifecycleState.INITIALIZED)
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
