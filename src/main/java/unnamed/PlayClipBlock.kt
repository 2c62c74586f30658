/*
 * Plays a byte range of an audio file with MediaPlayer and suspends until playback completes,
 * fails or is cancelled. The wait is built from the player's listeners. The speed may be scaled by
 * a shared multiplier. The player is released on every path.
 */
package unnamed

import android.media.AudioAttributes
import android.media.MediaPlayer
import java.io.FileInputStream
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Plays one clip's byte range of a file. Returns false after an error. */
internal suspend fun playClip(
    usage: Int,
    source: AudioSource,
    volume: Float,
    range: ClipRange,
    playbackRate: Float,
): Boolean {
    val player = MediaPlayer()
    var failed = false
    try {
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        // The descriptor is closed right after setDataSource. The player is limited to the given
        // offset and length.
        FileInputStream(source.file).use {
            player.setDataSource(it.fd, range.offset, range.length)
        }
        player.setVolume(volume, volume)
        player.prepare()
        suspendCancellableCoroutine<Unit> { cont ->
            player.setOnCompletionListener { cont.resume(Unit) }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, _, _ ->
                failed = true
                cont.resume(Unit)
                true
            }
            cont.invokeOnCancellation { player.stop() }
            player.start()
            var speed = playbackRate
            // With a rate of 1.2 and a multiplier of 1.5, the speed is 1.8. A product of 3.0 is
            // clamped to 2.0.
            if (!VoiceManager.referencePattern.containsMatchIn(source.name)) {
                // Clips that don't match the reference pattern also follow the shared speed multiplier.
                val instance = AlvaLioVoicePace.instance
                speed *= instance?.multiplier ?: AlvaLioVoicePace.scale
            }
            if (speed != 1.0f) {
                try {
                    player.playbackParams = player.playbackParams
                        .setSpeed(speed.coerceIn(0.5f, 2.0f))
                } catch (_: Throwable) {}
            }
        }
        return !failed
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        return false
    } finally {
        try {
            player.release()
        } catch (_: Throwable) {}
    }
}
