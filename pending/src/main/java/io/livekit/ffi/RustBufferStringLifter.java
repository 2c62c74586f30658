package io.livekit.ffi;

import unnamed.Mt0;
import unnamed.Qf0;

/**
 * Lifts a RustBuffer.ByValue to a String through StringConverter. Any other argument type throws
 * ClassCastException.
 */
public final class RustBufferStringLifter extends Mt0 implements Qf0 {
    public static final RustBufferStringLifter INSTANCE = new RustBufferStringLifter(1);

    public RustBufferStringLifter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object buffer) {
        RustBuffer.ByValue byValue = (RustBuffer.ByValue) buffer;
        return (String) RustBuffers.lift(StringConverter.INSTANCE, byValue);
    }
}
