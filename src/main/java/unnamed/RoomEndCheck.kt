/*
 * Runs the room action for this JSON and ends the session only when that returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class RoomEndCheck(
    private val json: JSONObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (RoomManager.runRoomAction(json, null)) {
            RoomManager.endSession("You ended the room.", false)
        }
    }
}
