/*
 * Waits four seconds, vibrates, waits 2.7 more, then ends playback.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun splashDelay() {
    delay(4000L)
    PlaybackController.haptics.vibrate(2500L)
    delay(2700L)
    PlaybackController.onPlaybackEnded()
}
