/*
 * Acts as the success continuation of a foreign future that returns nothing. invoke receives Unit
 * and completes the future through callback with a new call status.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Completes the void foreign future with a successful call status
public final class ForeignFutureVoidEmpty extends Lambda implements Function1 {
	public final UniffiForeignFutureCompleteVoid callback;
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		// Unit carries no data; the cast only checks the argument's type.
		Unit unit = (Unit) arg1;
		UniffiForeignFutureResultVoid.UniffiByValue uniffiByValue = new UniffiForeignFutureResultVoid.UniffiByValue(
				new UniffiRustCallStatus.ByValue());
		// Copies the status into native memory before the callback reads it.
		uniffiByValue.write();
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureVoidEmpty(UniffiForeignFutureCompleteVoid callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
