/*
 * Forwards each distinct pair of playing and paused values to the audio controller, cancelling an
 * unfinished callback when a newer pair arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class StateCollector(private val audio: AudioPlaybackController) {
    suspend fun collect() {
        audio.playing.combine(audio.paused) { isPlaying, isPaused -> Pair(isPlaying, isPaused) }
            .distinctUntilChanged()
            .collectLatest { (isPlaying, isPaused) ->
                audio.onPlaybackStateChanged(isPlaying, isPaused)
            }
    }
}
