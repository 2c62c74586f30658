package unnamed

import kotlinx.coroutines.Job
import androidx.lifecycle.Lifecycle as ListenerBase
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleRegistry as Ev0

class LifecycleBinding(val lifecycle: ListenerBase, val taskQueue: TaskQueue, current: Job) {
    val observer = LifecycleObserver(1, this, current)

    init {
        // Already destroyed: the job is cancelled and everything is released at once, with no
        // observer attached.
        if ((lifecycle as Ev0).currentState == LifecycleState.DESTROYED) {
            current.cancel()
            dispose()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    fun dispose() {
        lifecycle.removeObserver(observer)
        // The queue is marked closed before run drains it.
        taskQueue.finished = true
        taskQueue.drain()
    }
}
