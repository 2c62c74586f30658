/*
 * Clears the target to null when MediaPlayer playback finishes, treating the target as a
 * MutableState.
 */
package unnamed

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlaybackCompletionListener(
    private val target: Any,
    private val kind: Int
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        // The only branch is else, so kind never changes what happens.
        when (kind) {

            else -> {
                val typedTarget = target as MutableState<Any?>
                typedTarget.value = null
            }
        }
    }
}
