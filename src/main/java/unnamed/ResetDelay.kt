/*
 * Waits 300 ms, then refreshes the room's audio routes.
 */
package unnamed

import kotlinx.coroutines.delay

class ResetDelay : Stage {
    override suspend fun run() {
        delay(300L)
        RoomManager.updateAudioRoutes()
    }
}
