package io.livekit.ffi;

import unnamed.Mt0;
import unnamed.Pf0;
import unnamed.StreamHandler;
import unnamed.rA1;

/**
 * Decodes two buffers and passes the strings to onStreamClosed in field order, first then second.
 */
public final class TwoStringsCallback extends Mt0 implements Pf0 {
    public final RustBuffer.ByValue first;
    public final StreamHandler callback;
    public final RustBuffer.ByValue second;

    public TwoStringsCallback(StreamHandler streamHandler, RustBuffer.ByValue byValue, RustBuffer.ByValue byValue2) {
        super(0);
        this.callback = streamHandler;
        this.first = byValue;
        this.second = byValue2;
    }

    @Override
    public final Object invoke() {
        BufferStringReader reader = BufferStringReader.INSTANCE;
        String firstValue = reader.read(this.first);
        String secondValue = reader.read(this.second);
        // Runs only after both reads succeed. A failure on either read skips the callback.
        this.callback.onStreamClosed(firstValue, secondValue);
        return rA1.a;
    }
}
