/*
 * A single-argument function that decodes a RustBuffer into a byte array through LiftHelper and
 * ByteArrayConverter, which reads a 4-byte length and then that many bytes.
 */
package io.livekit.ffi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RustBufferBytesLifter extends Lambda implements Function1 {
    public static final RustBufferBytesLifter INSTANCE = new RustBufferBytesLifter(1);

    public RustBufferBytesLifter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object buffer) {
        RustBuffer.ByValue byValue = (RustBuffer.ByValue) buffer;
        return (byte[]) LiftHelper.lift(ByteArrayConverter.INSTANCE, byValue);
    }
}
