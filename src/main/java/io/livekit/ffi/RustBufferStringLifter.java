/*
 * A single-argument function that decodes a RustBuffer into a String through LiftHelper and
 * StringConverter; the shared INSTANCE lets callers reuse one function object.
 */
package io.livekit.ffi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RustBufferStringLifter extends Lambda implements Function1 {
    public static final RustBufferStringLifter INSTANCE = new RustBufferStringLifter(1);

    public RustBufferStringLifter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object buffer) {
        RustBuffer.ByValue byValue = (RustBuffer.ByValue) buffer;
        return (String) LiftHelper.lift(StringConverter.INSTANCE, byValue);
    }
}
