/*
 * Loops forever, checking every 500 ms. While a player exists, isn't seeking and reports playing,
 * its current position is written into the shared state. Cancelling the scope ends the loop at
 * delay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Every 500 ms, copies the media player's position into the playback state while it is playing.
 */
class MediaPlaybackPoller {
    suspend fun CoroutineScope.poll(): Nothing {
        while (true) {
            val mp = PlaybackManager.mediaPlayer
            if (mp != null && !(PlaybackManager.state.value as PlayerState2).isSeeking) {
                // If isPlaying throws, the player counts as not playing.
                val playing = runCatching { mp.isPlaying }.getOrDefault(false)
                if (playing) {
                    val currentPos = runCatching { mp.currentPosition }.getOrDefault(0)
                    PlaybackManager.state.update { it.copy(position = currentPos) }
                }
            }
            delay(500L)
        }
    }
}
