// Steps a MutableIntState's value by a delta: the pagers, the stepper buttons and the keep-alive tick.
package unnamed

import androidx.compose.runtime.MutableIntState

object IntStateOps {
    @JvmStatic
    fun add(state: MutableIntState, delta: Int) {
        state.intValue += delta
    }
}
