/*
 * Completes a void native foreign future with the call status it receives, unchanged, by passing
 * it and the stored handle to callback.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ForeignFutureVoidError extends Lambda implements Function1 {
	public final UniffiForeignFutureCompleteVoid callback;
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		UniffiRustCallStatus.ByValue status = (UniffiRustCallStatus.ByValue) arg1;
		UniffiForeignFutureResultVoid.UniffiByValue uniffiByValue = new UniffiForeignFutureResultVoid.UniffiByValue(
				status);
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureVoidError(UniffiForeignFutureCompleteVoid callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
