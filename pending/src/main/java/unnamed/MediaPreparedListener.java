/*
 * Handles a MediaPlayer's prepared event for the playback controller, which holds the current
 * player and a shared state flow. A player that is no longer current is released and ignored.
 * Otherwise the duration in seconds is written into the shared state with a compare-and-set retry
 * loop. The player then seeks to the start position, starts if the state says it should be
 * playing, and the haptic loop is started. Errors from release, seek and start are swallowed so
 * one failing call does not stop the later steps.
 */
package unnamed;

import android.media.MediaPlayer;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlaybackController owner;
    public final int startPositionSec;

    public MediaPreparedListener(PlaybackController owner, int startPositionSec) {
        this.owner = owner;
        this.startPositionSec = startPositionSec;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // A player that is no longer the controller's current one is stale; it is released and
        // nothing else happens.
        if (PlaybackController.mediaPlayer != mp) {
            try {
                mp.release();
            } catch (Throwable unused) {
            }
            return;
        }
        MutableStateFlow mutableStateFlow;
        // retry until the duration is stored atomically
        while (true) {
            mutableStateFlow = PlaybackController.state;
            Object value = mutableStateFlow.getValue();
            PlayerState playerState = (PlayerState) value;
            // The duration comes in milliseconds and is cut down to whole seconds with a floor of
            // 1, so 400 ms gives 0 and is stored as 1, while 95500 ms gives 95.
            int durationSec = mp.getDuration() / 1000;
            // compareAndSet fails if another writer changed the state after getValue; the loop
            // then rereads and rebuilds the copy from that newer state, so no concurrent change is
            // lost.
            if (mutableStateFlow.compareAndSet(value, PlayerState.copy(playerState, false, false, false, 0, null, null, 0, 0L, 0, 0, 0,
                    durationSec < 1 ? 1 : durationSec, 0L, null, 0.0F, false, false, 0.0F, null, false, 0L, 0, 66027519))) {
                break;
            }
        }
        int i = this.startPositionSec;
        // Zero or negative start positions skip the seek and play from the beginning; otherwise
        // seconds become milliseconds, so 12 seeks to 12000.
        if (i > 0) {
            try {
                mp.seekTo(i * 1000);
            } catch (Throwable unused) {
            }
        }
        // The playing flag is read after the duration update, so the player starts only if the
        // latest state still asks for playback.
        if (((PlayerState) mutableStateFlow.getValue()).playing) {
            try {
                mp.start();
            } catch (Throwable unused2) {
            }
        }
        owner.getClass();
        // The haptic loop is started whether or not playback was started above.
        PlaybackController.startHapticLoop();
    }
}
