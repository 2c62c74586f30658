package io.livekit.ffi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LocalDataTrackManagerDelegate;

/**
 * Asks the local delegate to send a signal request; the request arrives as bytes. The argument buffer is lifted, and so freed, when the call runs.
 */
public final class FuncPtr0 extends Lambda implements Function0 {
    public final LocalDataTrackManagerDelegate delegate;
    public final RustBuffer.ByValue args;

    public FuncPtr0(LocalDataTrackManagerDelegate delegate, RustBuffer.ByValue args) {
        super(0);
        this.delegate = delegate;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        this.delegate.onSignalRequest((byte[]) LiftHelper.lift(ByteArrayConverter.INSTANCE, this.args));
        return Unit.INSTANCE;
    }
}
