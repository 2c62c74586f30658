/*
 * Passes the payload to RoomManager.runRoomAction with a null second argument.
 */
package unnamed

import org.json.JSONObject

class JsonPayloadSender(private val payload: JSONObject) {

    suspend fun run() {
        RoomManager.runRoomAction(payload, null)
    }
}
