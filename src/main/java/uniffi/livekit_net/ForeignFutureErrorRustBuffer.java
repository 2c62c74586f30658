/*
 * Acts as a one-argument function that takes the status of a foreign call and forwards it to the
 * native completion callback.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Completes the foreign future with an empty buffer and the given call status
public final class ForeignFutureErrorRustBuffer extends Lambda implements Function1 {
	public final UniffiForeignFutureCompleteRustBuffer callback;
	/**
	 * Handle of the pending future, echoed back so the native side can match the completion.
	 */
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		UniffiRustCallStatus.ByValue status = (UniffiRustCallStatus.ByValue) arg1;
		// This path produces no result value, so a freshly built empty RustBuffer fills the return
		// slot beside the status.
		UniffiForeignFutureResultRustBuffer.UniffiByValue uniffiByValue = new UniffiForeignFutureResultRustBuffer.UniffiByValue(
				new RustBuffer.ByValue(), status);
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureErrorRustBuffer(UniffiForeignFutureCompleteRustBuffer callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
