/*
 * Provides a shared two-argument function that fetches the RustBuffer result of a finished Rust
 * future from the native library.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Completes a Rust future whose result is a RustBuffer
public final class RustFutureCompleteRustBuffer extends Lambda implements Function2 {
	public static final RustFutureCompleteRustBuffer INSTANCE = new RustFutureCompleteRustBuffer(2);

	@Override
	public final Object invoke(Object pollResult, Object userData) {
		// The first argument is unboxed as the future's handle, and the second must be the call
		// status the native call fills in.
		return UniffiLib.INSTANCE.ffi_livekit_net_rust_future_complete_rust_buffer(((Number) pollResult).longValue(),
				(UniffiRustCallStatus) userData);
	}

	public RustFutureCompleteRustBuffer(int arity) {
		super(arity);
	}
}
