/*
 * Passes the given JSON object to LiveRoomRepository.runRoomAction as a coroutine body, with null
 * as the second argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SubmitJsonCoroutine(
    val json: JSONObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveRoomRepository.runRoomAction(json, null)
    }
}
