/*
 * A two-argument function that hands a native future handle and a call status to the library's
 * rust-buffer completion call and returns that call's result.
 */
package io.livekit.ffi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class FutureCompleteRustBuffer extends Lambda implements Function2 {
    public static final FutureCompleteRustBuffer INSTANCE = new FutureCompleteRustBuffer(2);

    public FutureCompleteRustBuffer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object future, Object callStatus) {
        // Any Number works here, for example a boxed Long.
        long handle = ((Number) future).longValue();
        UniffiRustCallStatus status = (UniffiRustCallStatus) callStatus;
        return UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_complete_rust_buffer(handle, status);
    }
}
