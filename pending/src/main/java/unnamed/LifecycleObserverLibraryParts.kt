// LifecycleObserver's kinds 0 (androidx.activity's ComponentActivity observer that hands the back-invoked dispatcher to OnBackPressedDispatcher on creation) and 3 (androidx.core's MenuHostHelper observer that adds and removes a menu provider as the lifecycle crosses a state), which no caller constructs and whose lines name classes no file declares (BackInvokedApi, HostActivity, LifecycleEventMapper) and members the libraries keep private (updateRegistration, registrationState, invalidateCallback, providers, removeProvider): they can't compile.
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.MenuHostHelper

class LifecycleObserverLibraryParts(
    private val type: Int,
    private val target: Any,
    private val state: Any
) : LifecycleObserver2 {
    override fun onStateChanged(provider: LifecycleOwner, event: LifecycleEvent) {
        when (type) {
            0 -> {
                if (event == LifecycleEvent.ON_CREATE) {
                    // updateRegistration runs after the dispatcher is set, so the current
                    // registrationState is applied to the new dispatcher.
                    val dispatcher = BackInvokedApi.dispatcherOf(state as HostActivity)
                    val sp = target as OnBackPressedDispatcher
                    sp.setOnBackInvokedDispatcher(dispatcher)
                    sp.updateRegistration(sp.registrationState)
                }
            }
            3 -> {
                val h = target as MenuHostHelper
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
        }
    }
}
