package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches the two room jobs in the given scope and returns the second one. */
class RoomConnectionJobs(
    private val options: ApiClient,
    private val room: io.livekit.android.room.RTCEngine,
) {
    fun start(scope: CoroutineScope): Job {
        scope.launch {
            RoomStateWatcher(options = options, room = room)
        }
        // Only this job is returned; the watcher job is cancelled only through the scope.
        return scope.launch {
            RoomJoiner(options = options, room = room)
        }
    }
}
