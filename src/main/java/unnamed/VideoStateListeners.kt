package unnamed

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState

// The listeners of the trainer video dialog's player (ScreenLambda2 kind 14). The int the callers
// pass last (1) is the case number the code gives these listeners; the dialog is their one case.

/** Clears the loading flag once the video is prepared. */
class VideoPreparedListener(private val loading: MutableState<*>, kind: Int) : MediaPlayer.OnPreparedListener {
    @Suppress("UNCHECKED_CAST")
    override fun onPrepared(mp: MediaPlayer) { (loading as MutableState<Boolean>).value = false }
}

/** Clears the loading flag when the first video frame is drawn. */
class VideoInfoListener(private val loading: MutableState<*>) : MediaPlayer.OnInfoListener {
    @Suppress("UNCHECKED_CAST")
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) (loading as MutableState<Boolean>).value = false
        return false
    }
}

/** Marks the video failed, so the dialog shows its retry message instead of the view. */
class VideoErrorListener(private val failed: MutableState<*>, kind: Int) : MediaPlayer.OnErrorListener {
    @Suppress("UNCHECKED_CAST")
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        (failed as MutableState<Boolean>).value = true
        return true
    }
}
