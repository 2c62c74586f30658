package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class RoomLockCoroutine(
    val room: io.livekit.android.room.RTCEngine,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Notifies the room's callback while holding the room's mutex
        room.O.withLock {
            room.publisher?.callback?.invoke(io.livekit.android.room.RTCEngine.b(room))
        }
    }
}
