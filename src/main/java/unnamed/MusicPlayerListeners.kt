// The music player's MediaPlayer listeners (prepared, completed, failed) that MediaPlayerPreparer sets.
package unnamed

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The int the callers pass last (0) is the case number the code gives these listeners; the music
// player is their one case here. The scope is that of the coroutine that prepared the player.

/**
 * Finishes startup once the track is prepared: stores its length, applies volume and looping, and
 * starts it (with the position poller) when the user still wants it playing. A player that is no
 * longer the manager's current one is left alone.
 */
fun PreparedListener(scope: CoroutineScope, kind: Int) = MediaPlayer.OnPreparedListener { mp ->
    if (PlaybackManager.mediaPlayer !== mp) return@OnPreparedListener
    PlaybackManager._state.update { it.copy(isLoading = false, position = 0, duration = mp.duration.coerceAtLeast(0)) }
    PlaybackManager.applyVolume()
    PlaybackManager.applyLooping()
    if (PlaybackManager.playRequested) {
        runCatching { mp.start() }
        PlaybackManager._state.update { it.copy(isPlaying = true) }
        PlaybackManager.resumeJob?.cancel()
        PlaybackManager.resumeJob = PlaybackManager.scope.launch(block = MediaPlaybackPoller(2))
    } else {
        PlaybackManager._state.update { it.copy(isPlaying = false) }
    }
}

/** A finished track moves on to the next one (a one-track playlist loops in the player instead). */
fun CompletionListener() = MediaPlayer.OnCompletionListener { mp ->
    if (PlaybackManager.mediaPlayer === mp) PlaybackManager.playNext(false)
}

/** A player error on the current player counts as a failed track: it is released and skipped. */
fun ErrorListener(track: PlayableTrack, kind: Int) = MediaPlayer.OnErrorListener { mp, _, _ ->
    if (PlaybackManager.mediaPlayer === mp) {
        PlaybackManager.releasePlayer()
        PlaybackManager.onTrackError(track)
    }
    true
}
