/*
 * Function2 that passes a future handle and a call status to the native complete_rust_buffer entry
 * point and returns the resulting RustBuffer.
 */
package uniffi.livekit_net;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class RustBufferFutureCompleter2 extends Lambda<RustBuffer.ByValue> implements Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    public static final RustBufferFutureCompleter2 INSTANCE = new RustBufferFutureCompleter2(2);

    public RustBufferFutureCompleter2(int arity) {
        super(arity);
    }

    @Override
    public RustBuffer.ByValue invoke(Long handle, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_livekit_net_rust_future_complete_rust_buffer(handle, status);
    }
}
