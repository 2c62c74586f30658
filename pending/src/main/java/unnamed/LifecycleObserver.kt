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
import androidx.lifecycle.LifecycleOwner as LifecycleProvider
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.activity.OnBackPressedDispatcher as BackPressDispatcher
import androidx.core.view.MenuHostHelper as MenuProviderRegistry

/**
 * Reacts to lifecycle events; [type] selects which reaction runs.
 */
class LifecycleObserver(
    private val type: Int,
    private val target: Any,
    private val state: Any
) : LifecycleObserver2 {
    override fun onStateChanged(provider: LifecycleProvider, event: LifecycleEvent) {
        when (type) {
            0 -> {
                if (event == LifecycleEvent.ON_CREATE) {
                    // updateRegistration runs after the dispatcher is set, so the current
                    // registrationState is applied to the new dispatcher.
                    val dispatcher = BackInvokedApi.dispatcherOf(state as HostActivity)
                    val sp = target as BackPressDispatcher
                    sp.setOnBackInvokedDispatcher(dispatcher)
                    sp.updateRegistration(sp.registrationState)
                }
            }
            1 -> {
                val current = (provider.lifecycle as ObservedLifecycle).state
                val iv = target as LifecycleBinding
                // On destruction the job is cancelled and the binding is disposed. Otherwise, a
                // state below STARTED pauses the callback dispatcher, and STARTED or above resumes
                // and drains it, throwing if the dispatcher has already finished.
                if (current == LifecycleState.DESTROYED) {
                    (state as Job).cancel()
                    iv.dispose()
                } else {
                    val currentState = (provider.lifecycle as ObservedLifecycle).state.compareTo(LifecycleState.STARTED)
                    val dispatcher = iv.callback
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
            3 -> {
                val h = target as MenuProviderRegistry
                val stateNeeded = state as LifecycleState
                // Event that brings the lifecycle up to the needed state
                val needed = when (stateNeeded.ordinal) {
                    2 -> LifecycleEvent.ON_CREATE
                    3 -> LifecycleEvent.ON_START
                    4 -> LifecycleEvent.ON_RESUME
                    else -> null
                }
                val l = h.invalidateCallback
                val list = h.providers
                if (event == needed) {
                    list.add(null)
                    l.run()
                } else if (event == LifecycleEvent.ON_DESTROY) {
                    h.removeProvider()
                } else if (event == LifecycleEventMapper.downFrom(stateNeeded)) {
                    list.remove(null)
                    l.run()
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
