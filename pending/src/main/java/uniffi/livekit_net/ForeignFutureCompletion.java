package uniffi.livekit_net;

import unnamed.Function1;
import unnamed.LambdaBase;
import unnamed.Unit2;

/**
 * Completes a void foreign future: each call reports handle with a fresh call status through
 * completeCallback.
 */
public final class ForeignFutureCompletion extends LambdaBase implements Function1<Unit2, Unit2> {

    public final long handle;
    public final UniffiForeignFutureCompleteVoid completeCallback;

    public ForeignFutureCompletion(UniffiForeignFutureCompleteVoid completeCallback, long handle) {
        super(1);
        this.completeCallback = completeCallback;
        this.handle = handle;
    }

    @Override
    public Unit2 invoke(Unit2 t) {
        var uniffiResult = new UniffiForeignFutureResultVoid.UniffiByValue(
                new UniffiRustCallStatus.ByValue()
        );
        // Copies the fields into native memory before the struct is passed by value.
        uniffiResult.write();
        completeCallback.callback(handle, uniffiResult);
        return Unit2.INSTANCE;
    }
}
