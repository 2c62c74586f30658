/*
 * Reports a player's video width and height to a VideoPlayerState callback, boxing them as
 * Integers.
 */
package unnamed;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final MediaPlayer player;
    public final VideoPlayerState owner;

    public VideoSizeListener(MediaPlayer mediaPlayer, VideoPlayerState videoPlayerState) {
        this.player = mediaPlayer;
        this.owner = videoPlayerState;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Ignores callbacks from a player the state no longer holds. It also ignores zero sizes,
        // which MediaPlayer reports when there is no video or the size is not yet known.
        if (this.player == this.owner.player && width > 0 && height > 0) {
            this.owner.source.invoke(Integer.valueOf(width), Integer.valueOf(height));
        }
    }
}
