/*
 * Waits 300 milliseconds, then asks RoomManager to update audio routes.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedReset() {
    delay(300L)
    RoomManager.updateAudioRoutes()
}
