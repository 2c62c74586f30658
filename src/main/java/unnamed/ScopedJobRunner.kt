/*
 * Runs the given block on a MainThreadQueueDispatcher and returns its result. A LifecycleBinding
 * ties the dispatcher's queue and the caller's job to the lifecycle for as long as the block runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle

class ScopedJobRunner(
    private val lifecycle: Lifecycle,
    private val permissionRequester: suspend CoroutineScope.() -> Any?
) {
    suspend operator fun CoroutineScope.invoke(): Any? {
        // Fails with an IllegalStateException when the context has no Job.
        val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
        val dispatcher = MainThreadQueueDispatcher()
        val binding = LifecycleBinding(lifecycle, dispatcher.queue, job)
        try {
            return withContext(dispatcher) { permissionRequester() }
        } finally {
            // Done in finally, so the binding is released whether the block returns, throws or is
            // cancelled.
            binding.dispose()
        }
    }
}
