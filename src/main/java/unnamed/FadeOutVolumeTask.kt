/*
 * Holds playback until the final fade window, at most one minute, then lowers the shared
 * AudioPlayer volume to zero in twenty steps and ends playback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FadeOutVolumeTask(private val durationMs: Long) {

    @Suppress("unused")
    suspend operator fun invoke(scope: CoroutineScope) {
        // E.g. 300000 ms waits 240000 ms, then fades over 60000 ms in 3000 ms steps; 30000 ms
        // starts fading at once.
        val fadeMs = kotlin.math.min(60_000L, durationMs)
        delay(durationMs - fadeMs)
        AudioPlayer.haptics.start(fadeMs)

        val steps = 20
        for (i in 0 until steps) {
            // (i + 1) makes the first step already lower the volume and the last one reach exactly
            // 0.
            AudioPlayer.volume = 1f - (i + 1).toFloat() / steps
            // The stored volume still drops if the player is null or setVolume throws.
            runCatching { AudioPlayer.mediaPlayer?.setVolume(AudioPlayer.volume, AudioPlayer.volume) }
            delay(fadeMs / steps)
        }

        AudioPlayer.onPlaybackEnded()
    }
}
