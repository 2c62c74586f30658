/*
 * Binds a job and a task queue to a lifecycle. If the lifecycle is already destroyed, the job is
 * cancelled and dispose runs at once; otherwise an observer is added.
 */
package unnamed

import kotlinx.coroutines.Job
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleRegistry

class LifecycleBinding(val lifecycle: Lifecycle, val taskQueue: TaskQueue, current: Job) {
    val observer = LifecycleObserver(1, this, current)

    init {
        // The cast requires a LifecycleRegistry; any other Lifecycle throws here.
        if ((lifecycle as LifecycleRegistry).currentState == LifecycleState.DESTROYED) {
            current.cancel()
            dispose()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    fun dispose() {
        lifecycle.removeObserver(observer)
        taskQueue.finished = true
        taskQueue.drain()
    }
}
