package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * Registers a [LifecycleJobObserver] that is given [block], [scope], the suspended continuation and the
 * start and stop events for [state], then suspends. On exit the launched job is cancelled and the observer
 * removed. Returns at once if the lifecycle is already destroyed.
 */
internal suspend fun Lifecycle.observeLifecycleJob(
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    val job = JobRef()
    // Kept outside the suspension so finally can remove the observer even when cancelled while
    // suspended.
    var registered: LifecycleJobObserver? = null
    try {
        // Returning here still runs finally, where the job and observer are both null.
        if (currentState == Lifecycle.State.DESTROYED) return
        suspendCancellableCoroutine { cont ->
            val startEvent = when (state) {
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                else -> null
            }
            val o = LifecycleJobObserver(startEvent, job, scope, state.pairedStop(), cont, Mutex(), block)
            registered = o
            addObserver(o)
        }
    } finally {
        // Cancels whatever job the observer stored, so work never outlives this call.
        (job.value as kotlinx.coroutines.Job?)?.cancel()
        registered?.let { removeObserver(it) }
    }
}
