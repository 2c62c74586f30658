/*
 * A coroutine scope tied to a Lifecycle that cancels its context when the lifecycle reaches
 * DESTROYED and then unregisters itself; the constructor does not add it as an observer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State as LifecycleState

/**
 * CoroutineScope that is cancelled once [lifecycle] is destroyed.
 */
internal class LifecycleBoundScope(
    val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext
) : LifecycleObserver2, CoroutineScope {

    /**
     * A lifecycle that is already destroyed sends no further events, so the scope is cancelled at
     * once.
     */
    init {
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest Lifecycle state, so this comparison only matches DESTROYED.
        if (lifecycle.currentState <= LifecycleState.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}
