package unnamed

import android.media.MediaPlayer
import android.widget.VideoView

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job

// Releases what the holder keeps: kind 0 cancels a Job, kind 1 releases a
// MediaPlayer and clears the holder, any other kind stops a VideoView.
class PlaybackDisposer : DisposableEffectResult {
    private val holder: MutableState<Any?>
    private val kind: Int

    constructor(scope: DisposableEffectScope, holder: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.holder = holder
    }

    /**
     * This form always uses kind 0, so the holder must contain a Job or null.
     */
    constructor(holder: MutableState<Any?>) {
        kind = 0
        this.holder = holder
    }

    override fun dispose() {
        when (kind) {
            0 -> (holder.value as Job?)?.cancel()
            1 -> {
                // runCatching keeps a failing release from aborting disposal. The holder is
                // cleared whether release succeeds or fails.
                runCatching { (holder.value as MediaPlayer?)?.release() }
                holder.value = null
            }
            else -> runCatching { (holder.value as VideoView?)?.stopPlayback() }
        }
    }
}
