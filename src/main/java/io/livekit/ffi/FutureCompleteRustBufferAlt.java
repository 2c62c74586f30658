/*
 * Behaves like FutureCompleteRustBuffer: it passes a future handle and a call status to the native
 * rust-buffer completion call and returns the result.
 */
package io.livekit.ffi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class FutureCompleteRustBufferAlt extends Lambda implements Function2 {
    public static final FutureCompleteRustBufferAlt INSTANCE = new FutureCompleteRustBufferAlt(2);

    public FutureCompleteRustBufferAlt(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object future, Object callStatus) {
        // The handle arrives boxed, so it is unwrapped through Number.
        long handle = ((Number) future).longValue();
        UniffiRustCallStatus status = (UniffiRustCallStatus) callStatus;
        return UniffiLib.INSTANCE.ffi_livekit_ffi_rust_future_complete_rust_buffer(handle, status);
    }
}
