/*
 * Completes a native foreign future successfully with an HttpResponse. invoke serialises the
 * response into a RustBuffer through PayloadConverter, joins it with a fresh call status and
 * passes it, keyed by the stored handle, to callback.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import unnamed.HttpResponse;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ForeignFutureLowerRustBuffer extends Lambda implements Function1 {
	public final UniffiForeignFutureCompleteRustBuffer callback;
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		HttpResponse httpResponse = (HttpResponse) arg1;
		PayloadConverter converter = PayloadConverter.INSTANCE;
		RustBuffer.ByValue rustBuffer = LowerHelper.lowerIntoRustBuffer(converter, httpResponse);
		UniffiForeignFutureResultRustBuffer.UniffiByValue uniffiByValue = new UniffiForeignFutureResultRustBuffer.UniffiByValue(
				rustBuffer, new UniffiRustCallStatus.ByValue());
		// Without this write the native side would read the structure's memory before the new
		// buffer and status were copied into it.
		uniffiByValue.write();
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureLowerRustBuffer(UniffiForeignFutureCompleteRustBuffer callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
