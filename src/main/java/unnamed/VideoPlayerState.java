/*
 * Manages one MediaPlayer that draws into a Surface and ties it to the Compose remember lifecycle,
 * so being forgotten or abandoned disposes it. prepare replaces any current player with a new
 * muted, looping one, attaches listener objects that are each given the player and this state, and
 * starts asynchronous preparation. applyPlayState then starts, pauses or rewinds the player once
 * it is ready and has a surface. handleError either retries preparation or reports a result
 * through the callback, and after that the object is disposed.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.Surface;

import androidx.compose.runtime.RememberObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

public final class VideoPlayerState implements RememberObserver {
    public final String dataSource;
    public final Function0 listener;
    public MediaPlayer player;
    public final Function1 resultCallback;
    public boolean autoPlay = true;
    public boolean playRequested;
    /**
     * Counts re-preparations made by retry; once it reaches 2, handleError stops choosing a retry.
     */
    public int retryCount = 0;
    public boolean ready = false;
    /**
     * Once true, dispose, handleError, notifyResult and retry all return without acting.
     */
    public boolean released = false;
    public Surface surface = null;
    public final Function2 source;
    public long createdAt = SystemClock.uptimeMillis();
    public long lastPrepareTime = 0;
    public boolean replayable = false;
    public int sizeHint = 0;

    public VideoPlayerState(String str, Function2 dialogVerseContent, Function0 playerListener, Function1 callback) {
        this.dataSource = str;
        this.source = dialogVerseContent;
        this.listener = playerListener;
        this.resultCallback = callback;
    }

    public final void applyPlayState() {
        Object failure;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer == null) {
            return;
        }
        // Nothing happens until a player exists, ready is set, a surface is attached and the state
        // is not released.
        if (this.released || !this.ready || this.surface == null) {
            return;
        }
        try {
            // Plays only when playRequested and autoPlay are both true. Otherwise a playing player
            // is paused, and a stopped one is rewound to 0 unless replayable is set.
            if (this.playRequested && this.autoPlay) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else if (!this.replayable) {
                mediaPlayer.seekTo(0);
            }
            failure = Unit.INSTANCE;
        } catch (Throwable th) {
            failure = new Failure(th);
        }
        // An exception from start, pause or seekTo is handled as error what 1, extra 0.
        if (ResultBoxes.exceptionOrNull(failure) != null) {
            handleError(1, 0);
        }
    }

    public final void dispose() {
        if (this.released) {
            return;
        }
        // Setting released first makes later dispose calls do nothing.
        this.released = true;
        release();
        // A failure while releasing the surface is ignored, so the field is still cleared.
        try {
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
        } catch (Throwable unused) {
        }
        this.surface = null;
    }

    public final void handleError(int what, int extra) {
        if (this.released) {
            return;
        }
        // -1007 (malformed) and -1010 (unsupported) are never retried
        int i = 3;
        if (!(what == -1007 || extra == -1007) && what != -1010 && extra != -1010) {
            // For other codes, i is 1 while fewer than two retries have been made; after that it
            // is 2 if replayable and 3 if not.
            i = this.retryCount < 2 ? 1 : this.replayable ? 2 : 3;
        }
        // Ordinal 0 retries, 1 reports false, 2 reports true, and any other value throws.
        int iF = StringFormats.ordinalOf(i);
        if (iF == 0) {
            retry();
        } else if (iF == 1) {
            notifyResult(false);
        } else {
            if (iF != 2) {
                throw new IllegalStateError(false);
            }
            notifyResult(true);
        }
    }

    public final void notifyResult(boolean result) {
        if (this.released) {
            return;
        }
        // Disposing before the callback means the player is already released when the result
        // arrives, and a second result is blocked.
        dispose();
        this.resultCallback.invoke(Boolean.valueOf(result));
    }

    public final void prepare() {
        Surface surface = this.surface;
        if (surface == null) {
            return;
        }
        // The previous player is released first so that only one player holds the surface.
        release();
        this.lastPrepareTime = SystemClock.uptimeMillis();
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(this.dataSource);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0.0f, 0.0f);
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(mediaPlayer, this));
            mediaPlayer.setOnPreparedListener(new PreparedListener(mediaPlayer, this));
            mediaPlayer.setOnErrorListener(new MediaErrorListener(0, mediaPlayer, this));
            // prepareAsync returns at once, and the outcome arrives later through the attached
            // listeners.
            mediaPlayer.prepareAsync();
        } catch (Exception unused) {
            // A setup failure is handled as what 1, extra -1004, which leads to a retry while
            // retryCount is below 2.
            handleError(1, -1004);
        }
    }

    @Override
    public final void onAbandoned() {
        dispose();
    }

    @Override
    public final void onForgotten() {
        dispose();
    }

    @Override
    public final void onRemembered() {
    }

    public final void release() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer == null) {
            return;
        }
        // Clearing player and ready first means applyPlayState ignores the old player even if a
        // later step throws.
        this.player = null;
        this.ready = false;
        try {
            // The listeners are detached before release so the old player can no longer call back
            // into this state.
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnVideoSizeChangedListener(null);
        } catch (Throwable unused) {
        }
        try {
            mediaPlayer.release();
        } catch (Throwable unused2) {
        }
    }

    public final void retry() {
        if (this.released) {
            return;
        }
        int i = this.retryCount;
        // When retryCount is 0 or 1, it is incremented and preparation runs again, so there are at
        // most two re-preparations; at 2 it reports false instead.
        if (i < 2) {
            this.retryCount = i + 1;
            prepare();
            return;
        }
        notifyResult(false);
    }
}
