/*
 * Coroutine body that passes room and connectOptions to joinRoom and finishes when that call
 * returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RoomJoinCoroutine3(
    val room: ApiClient,
    val connectOptions: io.livekit.android.room.RTCEngine,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        joinRoom(room, connectOptions)
    }
}
