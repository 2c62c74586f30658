package uniffi.livekit_net;

import unnamed.Function1;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * Completes a RustBuffer foreign future with an empty buffer and the given status, without calling
 * write() first.
 */
public final class ForeignFutureEmptyRustBuffer extends LambdaBase implements Function1 {
	public final UniffiForeignFutureCompleteRustBuffer callback;
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		UniffiRustCallStatus.ByValue status = (UniffiRustCallStatus.ByValue) arg1;
		UniffiForeignFutureResultRustBuffer.UniffiByValue uniffiByValue = new UniffiForeignFutureResultRustBuffer.UniffiByValue(
				new RustBuffer.ByValue(), status);
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureEmptyRustBuffer(UniffiForeignFutureCompleteRustBuffer callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
