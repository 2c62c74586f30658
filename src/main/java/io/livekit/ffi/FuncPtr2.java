package io.livekit.ffi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MessageListener;

/**
 * Tells the remote delegate that the track with this sid was unpublished. The argument buffer is lifted, and so freed, when the call runs.
 */
public final class FuncPtr2 extends Lambda implements Function0 {
    public final MessageListener delegate;
    public final RustBuffer.ByValue args;

    public FuncPtr2(MessageListener delegate, RustBuffer.ByValue args) {
        super(0);
        this.delegate = delegate;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        this.delegate.onError(StringReader2.INSTANCE.read(this.args));
        return Unit.INSTANCE;
    }
}
