/*
 * Holds audio attributes that describe spoken navigation guidance and releases audio focus through
 * the system AudioManager.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class AudioFocusController(context: Context) {
    var focusRequest: AudioFocusRequest? = null

    val appContext = context.applicationContext
    val audioManager = context.getSystemService(AudioManager::class.java)
    val audioAttributes =
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var focusJob: Job? = null

    /**
     * Does nothing without an AudioManager, or on API 26 and later without a stored focus request.
     * Older versions call the deprecated abandon with a null listener, and any exception is
     * swallowed so releasing focus never throws.
     */
    fun abandonFocus() {
        val manager = audioManager ?: return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { request ->
                    NotificationChannels3.abandonFocus(manager, request)
                }
            } else {
                @Suppress("DEPRECATION") manager.abandonAudioFocus(null)
            }
        } catch (_: Throwable) {
            // Failures while releasing focus are ignored.
        }
    }
}
