/*
 * Packs several unrelated callbacks into one function object and picks one by kind. Kinds 1 and 2
 * unregister a sensor listener, kind 3 launches a save job on a view model's scope, and any other
 * kind stops a media player. target and payload are cast to a different type in each branch, so
 * the caller must pair them with the matching kind.
 */
package unnamed

import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

// kind selects which of the bundled callbacks this instance runs
class ActionCallback(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Function1<Any?, Unit> {
    /**
     * Kinds other than 3 cast value to Throwable but do nothing else with it. A non-null value of
     * any other type makes the cast throw before the branch's work runs.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1, 2 -> {
                (value as Throwable)
                (target as SensorManager).unregisterListener(payload as SensorEventListener)
            }
            3 -> {
                val text = value as String
                val havenEmail = target as AppViewModel
                // The received text and the payload string both go to SaveTruncatedTextJob, which
                // runs on the scope returned for this view model.
                ViewModelUtils.getViewModelScope(havenEmail).launch(
                    block = SaveTruncatedTextJob(null, havenEmail, payload as String, text),
                )
            }
            else -> {
                (value as Throwable)
                val audioPlayer = payload as MediaPlayer
                // stop() can throw when the player is in the wrong state. Swallowing that error
                // means this callback never throws from the player.
                try {
                    audioPlayer.stop()
                } catch (e: Throwable) {
                }
            }
        }
    }
}
