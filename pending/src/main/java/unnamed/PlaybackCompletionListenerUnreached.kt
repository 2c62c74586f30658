// PlaybackCompletionListener's kind 0, which no caller constructs (the one caller, itself unreached, builds kind 1) and whose lines name classes no file declares (Narrator, a SplashDelayJob class) and members PlaybackManager lacks: it can't compile.
package unnamed

import android.media.MediaPlayer

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlaybackCompletionListenerUnreached(
    private val target: Any,
    private val kind: Int
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        when (kind) {
            0 -> {
                val manager = target as PlaybackManager
                // Completions from any player other than the manager's current one are ignored,
                // such as an older player finishing late.
                if (manager.mediaPlayer == player) {
                    // The state is kept from before the update, because the track id and narrator
                    // checks below need the finished track's values.
                    val oldState = manager.state.value

                    manager.haptics.play(SoundEffect.BELL)

                    // Marks playback finished, resets the round to 1, clears the track name and
                    // moves the position to the full duration.
                    manager.state.update {
                        it.copy(
                            hasFinished = true,
                            round = 1,
                            currentTrackName = "",
                            position = it.duration
                        )
                    }
                    manager.hapticJob?.cancel()
                    manager.stateListener?.invoke(oldState.trackId)
                    val autoOff = manager.startOffset
                    // A positive startOffset with a narrator other than NONE pauses and starts the
                    // sleep timer with it; otherwise any sleep timer job is cancelled and a new
                    // job replaces it.
                    if (autoOff > 0 && oldState.narrator != Narrator.NONE) {
                        manager.state.update {
                            it.copy(
                                isPaused = true
                            )
                        }
                        manager.startSleepTimer(autoOff)
                    } else {
                        manager.sleepTimerJob?.cancel()
                        manager.sleepTimerJob = manager.scope.launch(block = SplashDelayJob(2))
                    }
                }
            }
        }
    }
}
