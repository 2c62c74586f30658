/*
 * Returns the lifecycle's stored LifecycleBoundScope, or creates one with a supervisor job on the
 * immediate main dispatcher. A compare-and-set loop makes concurrent callers share one scope.
 */
package unnamed

import com.alvalio.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal fun getLifecycleScope(activity: MainActivity): LifecycleBoundScope {
    val lifecycle = activity.lifecycle
    // If the compare-and-set fails because the slot is now filled, the loop returns here and hands
    // back the winning scope.
    while (true) {
        val ref = lifecycle.internalScopeRef
        val existing = ref.get() as LifecycleBoundScope?
        if (existing != null) {
            return existing
        }
        val candidate = LifecycleBoundScope(lifecycle, SupervisorJob().plus(Dispatchers.Main.immediate))
        // Publish the new scope unless another caller already did; retry while the slot stays empty
        do {
            if (ref.compareAndSet(null, candidate)) {
                // Only the caller that publishes the scope starts its ScopeWatcher, so each scope
                // gets one watcher.
                candidate.launch(Dispatchers.Main.immediate) { ScopeWatcher(candidate).watch(this) }
                return candidate
            }
        } while (ref.get() == null)
    }
}
