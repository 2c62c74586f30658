package io.livekit.ffi;

import unnamed.Mt0;
import unnamed.Qf0;

/**
 * Lifts a RustBuffer.ByValue to a byte array via BytesConverter. A wrong argument type throws
 * ClassCastException.
 */
public final class RustBufferBytesLifter extends Mt0 implements Qf0 {
    public static final RustBufferBytesLifter INSTANCE = new RustBufferBytesLifter(1);

    public RustBufferBytesLifter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object buffer) {
        RustBuffer.ByValue byValue = (RustBuffer.ByValue) buffer;
        return (byte[]) RustBuffers.lift(BytesConverter.INSTANCE, byValue);
    }
}
