/*
 * Sends lifecycle events to one of five reactions picked by type, with target and state cast to
 * what that reaction needs. The reactions are: wiring a back-invoked dispatcher on creation,
 * pausing and resuming a callback dispatcher, running the latest lambda on a chosen event, adding
 * and removing a menu entry as the lifecycle crosses a needed state, and refreshing a widget count
 * on resume.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleRegistry

/**
 * Reacts to lifecycle events; [type] selects which reaction runs.
 */
class LifecycleObserver(
    private val type: Int,
    private val target: Any,
    private val state: Any
) : LifecycleObserver2 {
    override fun onStateChanged(provider: LifecycleOwner, event: LifecycleEvent) {
        when (type) {
            1 -> {
                val current = (provider.lifecycle as LifecycleRegistry).currentState
                val iv = target as LifecycleBinding
                // On destruction the job is cancelled and the binding is disposed. Otherwise, a
                // state below STARTED pauses the callback dispatcher, and STARTED or above resumes
                // and drains it, throwing if the dispatcher has already finished.
                if (current == LifecycleState.DESTROYED) {
                    (state as Job).cancel()
                    iv.dispose()
                } else {
                    val currentState = (provider.lifecycle as LifecycleRegistry).currentState.compareTo(LifecycleState.STARTED)
                    val dispatcher = iv.taskQueue
                    if (currentState < 0) {
                        dispatcher.paused = true
                    } else if (dispatcher.paused) {
                        if (dispatcher.finished) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        dispatcher.paused = false
                        dispatcher.drain()
                    }
                }
            }
            2 -> {
                if (event == (target as LifecycleEvent)) {
                    @Suppress("UNCHECKED_CAST")
                    val lambda = (state as State<() -> Unit>).value
                    lambda.invoke()
                }
            }
            else -> {
                if (event == LifecycleEvent.ON_RESUME) {
                    val widget = ScriptureWidget
                    val p0 = widget.getWidgetCount(target as Context)
                    (state as MutableIntState).intValue = p0
                }
            }
        }
    }
}
