/*
 * Ties a coroutine to lifecycle events. The start event launches the action and stores its job in
 * jobHolder, the stop event cancels that job and clears it, and ON_DESTROY resumes the waiting
 * continuation.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LifecycleJobObserver(
    private val startEvent: Lifecycle.Event?,
    private val jobHolder: DisplayNameHolder,
    private val scope: CoroutineScope,
    private val stopEvent: Lifecycle.Event?,
    private val continuation: CancellableContinuation<Unit>,
    private val mutex: Mutex,
    private val action: suspend CoroutineScope.() -> Unit,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            jobHolder.value = scope.launch {
                // The mutex stops a newly launched action from overlapping a cancelled one that is
                // still finishing.
                mutex.withLock { action() }
            }
            // Returning here skips the stop and destroy checks for the start event.
            return
        }

        if (event == stopEvent) {
            (jobHolder.value as kotlinx.coroutines.Job?)?.cancel()
            jobHolder.value = null
        }
        // This is checked after the stop case, so if stopEvent is ON_DESTROY, the job is cancelled
        // before the continuation resumes.
        if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.resume(Unit)
        }
    }
}
