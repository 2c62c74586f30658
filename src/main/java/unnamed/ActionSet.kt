package unnamed

import android.content.Context
import android.media.session.MediaSession

/**
 * An active media session under [tag] whose transport controls (headset buttons, the lock screen,
 * Bluetooth) call the given actions: play, pause, seek to a position in milliseconds, and, when
 * given, stop and skip to next. [release] ends the session.
 */
class ActionSet(
    context: Context,
    tag: String,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSeekTo: (Long) -> Unit,
    onStop: (() -> Unit)?,
    onSkipToNext: (() -> Unit)?,
) {
    private val session = MediaSession(context, tag).apply {
        setCallback(object : MediaSession.Callback() {
            override fun onPlay() = onPlay()
            override fun onPause() = onPause()
            override fun onSeekTo(pos: Long) = onSeekTo(pos)
            override fun onStop() {
                onStop?.invoke()
            }
            override fun onSkipToNext() {
                onSkipToNext?.invoke()
            }
        })
        isActive = true
    }

    fun release() {
        session.isActive = false
        session.release()
    }
}
