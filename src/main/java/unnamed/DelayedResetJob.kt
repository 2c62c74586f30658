/*
 * Waits 300 ms, then has RoomManager refresh its audio routes.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedResetJob() {
    delay(300)
    RoomManager.updateAudioRoutes()
}
