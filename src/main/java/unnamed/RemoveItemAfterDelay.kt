/*
 * Removes every reaction whose id matches itemId from the room UI state 4.2 seconds after being
 * called.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun removeItemAfterDelay(itemId: Long) {
    delay(4_200)
    RoomManager.uiState.update { state ->
        state.copy(reactions = state.reactions.filter { it.id != itemId })
    }
}
