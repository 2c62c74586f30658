/*
 * Completes a RustBuffer-returning native foreign future with only a status. invoke pairs the
 * received UniffiRustCallStatus.ByValue with a new empty RustBuffer and passes the pair to
 * callback, keyed by the stored handle.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ForeignFutureEmptyRustBufferCopy extends Lambda implements Function1 {
	public final UniffiForeignFutureCompleteRustBuffer callback;
	/**
	 * Handle of the future being completed, echoed to the callback.
	 */
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		UniffiRustCallStatus.ByValue status = (UniffiRustCallStatus.ByValue) arg1;
		UniffiForeignFutureResultRustBuffer.UniffiByValue uniffiByValue = new UniffiForeignFutureResultRustBuffer.UniffiByValue(
				new RustBuffer.ByValue(), status);
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureEmptyRustBufferCopy(UniffiForeignFutureCompleteRustBuffer callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
