/*
 * Holds a future handle and a completion callback, and when invoked reports a void result for that
 * handle through the callback.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ForeignFutureCompletion extends Lambda<Unit> implements Function1<Unit, Unit> {

    public final long handle;
    public final UniffiForeignFutureCompleteVoid completeCallback;

    public ForeignFutureCompletion(UniffiForeignFutureCompleteVoid completeCallback, long handle) {
        super(1);
        this.completeCallback = completeCallback;
        this.handle = handle;
    }

    @Override
    public Unit invoke(Unit t) {
        // The result wraps a newly created by-value call status, and no error buffer is set here.
        var uniffiResult = new UniffiForeignFutureResultVoid.UniffiByValue(
                new UniffiRustCallStatus.ByValue()
        );
        // Copies the structure's Java fields into native memory before the callback reads it.
        uniffiResult.write();
        completeCallback.callback(handle, uniffiResult);
        return Unit.INSTANCE;
    }
}
