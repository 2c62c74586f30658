// MediaErrorListener's default kind: no caller constructs it (the one caller, VideoPlayerState, uses 0) and it names members no file declares (PlaybackController's player, state and onPlaybackEnded as statics, FeatureUsageTracker.scope, PlayerState.copy$default), so it can't compile.
package unnamed;

import android.media.MediaPlayer;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

final class MediaErrorListenerUnreached {
    /**
     * Every path shown returns true, which tells MediaPlayer the error has been handled.
     */
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Only a default branch follows, so every value of classId runs the same error handling.
        int i3 = this.classId;
        Object obj = this.target;
        Object obj2 = this.owner;

        switch (i3) {
            default:
                // An error from a player other than the controller's current one is ignored:
                // nothing is recorded and the state is left as it is.
                if (PlaybackController.mediaPlayer != mediaPlayer) {
                    return true;
                }
                CoroutineScope scope = FeatureUsageTracker.scope;
                String sessionId = ((Session) obj).id;
                // The problem detail is built as "<session id>: <what>/<extra>". For example,
                // session "s1" with codes 1 and -1004 gives "s1: 1/-1004".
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
                // compareAndSet fails if another writer changed the state between the read and the
                // write, so the loop reads again and retries until it succeeds. This keeps
                // concurrent updates from being lost.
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
                // This runs only after the loop above has stored the new state, because the loop
                // exits only on a successful compareAndSet.
                PlaybackController.onPlaybackEnded();
                return true;
        }
    }
}
