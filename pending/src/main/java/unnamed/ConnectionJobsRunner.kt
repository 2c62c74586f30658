/*
 * Runs RoomStateWaiter and, when the engine's L flag is true, RoomStateAwaiter at the same time,
 * and returns once every launched job finishes.
 */
package unnamed

import io.livekit.android.room.RTCEngine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class ConnectionJobsRunner(private val room: RTCEngine) {

    suspend fun run() = coroutineScope<Unit> {
        val firstJob = if (room.L) launch { RoomStateAwaiter(room).run() } else null
        val secondJob = launch { RoomStateWaiter(room).run() }
        listOfNotNull(firstJob, secondJob).joinAll()
    }
}
