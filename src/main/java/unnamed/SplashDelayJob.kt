/*
 * Waits 3000 ms, calls vibrate(2500), waits 2700 ms more, then stops PlaybackController.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun splashDelayJob() {
    delay(3000L)
    PlaybackController.haptics.vibrate(2500L)
    delay(2700L)
    PlaybackController.stop()
}
