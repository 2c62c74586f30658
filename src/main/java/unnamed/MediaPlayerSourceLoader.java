/*
 * Runs as a coroutine body that points the captured MediaPlayer at the track's content, using the
 * captured context and track. create copies those three into a new instance bound to a fresh
 * continuation, and invoke runs that copy's body at once. The body never suspends, so it finishes
 * in a single pass.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sets the player's data source from a URI or an asset. It throws for any other source type.
 */
public final class MediaPlayerSourceLoader extends SuspendLambda implements TwoArgSuspendFunction {
    public final MediaPlayer player;
    public final Context context;
    public final PlayableTrack source;

    public MediaPlayerSourceLoader(PlayableTrack playableTrack, MediaPlayer mediaPlayer, Context context, Continuation continuation) {
        super(2, continuation);
        this.source = playableTrack;
        this.player = mediaPlayer;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MediaPlayerSourceLoader(this.source, this.player, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body's result is discarded and Unit is returned. Any exception from setDataSource or
        // openFd passes out of invoke to the caller.
        MediaPlayerSourceLoader loader = (MediaPlayerSourceLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any source is set.
            ResultKt.throwOnFailure(result);
            ContentSource trackSource = this.source.source;
                if (trackSource instanceof UriSource) {
                    // The Context and Uri overload of setDataSource resolves the parsed URL
                    // through the context, which content URIs need.
                    this.player.setDataSource(this.context, Uri.parse(((UriSource) trackSource).url));
                } else {
                    if (!(trackSource instanceof AssetPath)) {
                        // Every source type other than a URI or an asset ends here.
                        throw new IllegalStateError(false);
                    }
                    // openFd only opens assets stored uncompressed in the package; for a
                    // compressed asset it throws.
                    AssetFileDescriptor openFd = this.context.getAssets().openFd(((AssetPath) trackSource).path);
                    try {
                        AssetFileDescriptor afd = openFd;
                        // The offset and length limit the player to this asset's region within the
                        // package's file descriptor.
                        this.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(openFd, th);
                        }
                    }
                    // On success the descriptor is closed right away, which MediaPlayer allows
                    // once setDataSource has returned.
                    kotlin.io.CloseableKt.closeFinally(openFd, null);
                }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, including checked IOExceptions from the data-source calls, leaves
            // unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // return is never reached.
        throw (T) thrown;
    }
}
