/*
 * Polls every two seconds and sets muted to true only when the monitor's audioManager exists and
 * the music stream volume is 0. Any exception counts as not muted, and the loop ends only when the
 * coroutine is cancelled at delay.
 */
package unnamed

import android.media.AudioManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class MuteMonitorLambda(
    private val monitor: AudioFeedbackPlayer,
    private val muted: MutableState<Boolean>,
) {
    suspend fun monitorVolume() {
        while (true) {
            muted.value = try {
                val am = monitor.audioManager
                am != null && am.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
            } catch (_: Throwable) {
                false
            }
            delay(2_000)
        }
    }
}
