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
            case 0:
                VideoPlayerState videoPlayerState = (VideoPlayerState) obj2;
                if ((MediaPlayer) obj == videoPlayerState.player) {
                    videoPlayerState.handleError(i, i2);
                }
                return true;

            default:
                if (PlaybackController.mediaPlayer != mediaPlayer) {
                    return true;
                }
                CoroutineScope scope = FeatureUsageTracker.scope;
                String sessionId = ((Session) obj).id;
                StringBuilder builder = new StringBuilder();
                builder.append(sessionId);
                builder.append(": ");
                builder.append(i);
                builder.append("/");
                builder.append(i2);
                FeatureUsageTracker.recordProblem("audio_failed", builder.toString());

                // Atomically replace the current player state with an updated copy
                MutableStateFlow flow;
                Object value;
                do {
                    flow = PlaybackController.state;
                } while (!flow.compareAndSet(
                        value = flow.getValue(),
                        PlayerState.copy$default(
                                (PlayerState) value,
                                false,
                                false,
                                false,
                                0,
                                null,
                                null,
                                0,
                                0L,
                                0,
                                0,
                                0,
                                0,
                                0L,
                                null,
                                0.0f,
                                false,
                                false,
                                0.0f,
                                null,
                                false,
                                0L,
                                0,
                                66060287)));

                ((PlaybackController) obj2).getClass();
                PlaybackController.onPlaybackEnded();
                return true;
        }
    }
}
