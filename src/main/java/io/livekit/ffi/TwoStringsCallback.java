/*
 * A deferred task that reads two buffers as Strings with StringReader2 and reports them to the
 * handler's onStreamClosed, first and then second.
 */
package io.livekit.ffi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.StreamHandler;
import kotlin.Unit;

public final class TwoStringsCallback extends Lambda implements Function0 {
    public final RustBuffer.ByValue first;
    public final StreamHandler callback;
    public final RustBuffer.ByValue second;

    /**
     * The arguments come in a different order from the fields: the handler first, then the first
     * buffer, then the second.
     */
    public TwoStringsCallback(StreamHandler streamHandler, RustBuffer.ByValue byValue, RustBuffer.ByValue byValue2) {
        super(0);
        this.callback = streamHandler;
        this.first = byValue;
        this.second = byValue2;
    }

    @Override
    public final Object invoke() {
        StringReader2 reader = StringReader2.INSTANCE;
        String firstValue = reader.read(this.first);
        String secondValue = reader.read(this.second);
        // This line is reached only after both reads succeed, so a failed read means the handler
        // is never called.
        this.callback.onStreamClosed(firstValue, secondValue);
        return Unit.INSTANCE;
    }
}
