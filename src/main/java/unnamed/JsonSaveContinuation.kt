package unnamed

import org.json.JSONObject

/** Passes [json] to [RoomManager.runRoomAction]. */
suspend fun JsonSaveContinuation(json: JSONObject) {
    // null is passed as the second argument; exceptions propagate to the caller.
    RoomManager.runRoomAction(json, null)
}
