// VideoPlayerState's prepared callback: for the player it still holds, marks it ready, applies the play state and reports the first frame.
package unnamed;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;
    public final VideoPlayerState owner;

    public PreparedListener(MediaPlayer mediaPlayer, VideoPlayerState videoPlayerState) {
        this.player = mediaPlayer;
        this.owner = videoPlayerState;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (this.player == this.owner.player) {
            this.owner.ready = true;
            this.owner.applyPlayState();
            this.owner.listener.invoke();
        }
    }
}
