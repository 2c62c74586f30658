/*
 * Creates a player for a track, loads its source on IO, wires listeners, publishes it to
 * PlaybackManager and prepares asynchronously.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.MediaPlayerPreparer(context: Context, owner: PlayableTrack) {
    val mediaPlayer = MediaPlayer()
    try {
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setUsage(1).setContentType(2).build())
        mediaPlayer.setWakeMode(context, 1)
        // Source loading runs on the IO dispatcher before any listener is attached.
        withContext(Dispatchers.IO, MediaPlayerSourceLoader(owner, mediaPlayer, context, null))
        mediaPlayer.setOnPreparedListener(PreparedListener(this, 0))
        mediaPlayer.setOnCompletionListener(CompletionListener())
        mediaPlayer.setOnErrorListener(ErrorListener(owner, 0))
        PlaybackManager.mediaPlayer = mediaPlayer
        mediaPlayer.prepareAsync()
    } catch (e: CancellationException) {
        try {
            mediaPlayer.release()
        } catch (th: Throwable) {
        }
        throw e
    } catch (e: Exception) {
        try {
            mediaPlayer.release()
        } catch (th2: Throwable) {
        }
        // Clears the shared reference only while it still points to this player, so a newer player
        // stays untouched.
        if (PlaybackManager.mediaPlayer === mediaPlayer) {
            PlaybackManager.mediaPlayer = null
        }
        PlaybackManager.onTrackError(owner)
    }
}
