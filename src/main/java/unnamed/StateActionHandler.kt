/*
 * Writes a Compose state according to actionId when invoked: true, false, null, or the current
 * value negated.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateActionHandler(
    private val state: MutableState<Any?>,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0, 1, 2, 4, 5, 21, 23 -> {
                state.value = true
            }
            // Besides clearing the flag, launches RoomEndCheck on RoomManager's scope only when an
            // end payload exists.
            3, 11 -> {
                state.value = false
                RoomManager.actionPayload("end")?.let { payload ->
                    RoomManager.scope.launch(block = RoomEndCheck(payload))
                }
            }
            6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 18, 20, 24, 25 -> {
                state.value = false
            }
            17, 19, 26, 27 -> {
                state.value = null
            }
            28 -> {
                state.value = true
            }
            else -> {
                // Any other id toggles the value; the state must hold a Boolean here, so true
                // becomes false and false becomes true.
                state.value = !(state.value as Boolean)
            }
        }
    }
}
