// The receiver SanctuaryPlaybackService registers for "audio becoming noisy" (headphones unplugged).
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * Kind 2, the one case the code gives this receiver: when the audio output turns noisy (headphones
 * pulled out), the narration pauses instead of playing on through the loudspeaker.
 */
class AppBroadcastReceiver(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 2 && intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            PlaybackController.pause()
        }
    }
}
