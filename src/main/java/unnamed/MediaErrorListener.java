/*
 * Media player error listener that passes the what and extra codes to a VideoPlayerState while the
 * stored player is still that state's player.
 */
package unnamed;

import android.media.MediaPlayer;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int classId;
    public final Object target;
    public final Object owner;

    public MediaErrorListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.owner = obj2;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = this.classId;
        Object obj = this.target;
        Object obj2 = this.owner;

        switch (i3) {
            // Every classId takes this branch, not just 0, so owner must always be a
            // VideoPlayerState.
            default:
            case 0:
                VideoPlayerState videoPlayerState = (VideoPlayerState) obj2;
                // Compares the stored target, not the mediaPlayer argument, so errors are dropped
                // once the state holds a different player.
                if ((MediaPlayer) obj == videoPlayerState.player) {
                    videoPlayerState.handleError(i, i2);
                }
                // Returning true marks the error as handled, so MediaPlayer does not then call its
                // OnCompletionListener.
                return true;

        }
    }
}
