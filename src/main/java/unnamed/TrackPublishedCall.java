package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.livekit.ffi.RemoteDataTrack;

/**
 * Hands the remote delegate a newly published track. Rust passes the track's handle, which the
 * RemoteDataTrack now owns.
 */
public final class TrackPublishedCall extends Lambda implements Function0 {
    public final MessageListener delegate;
    public final long handle;

    public TrackPublishedCall(MessageListener delegate, long handle) {
        super(0);
        this.delegate = delegate;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        this.delegate.onResponse(new RemoteDataTrack(this.handle));
        return Unit.INSTANCE;
    }
}
