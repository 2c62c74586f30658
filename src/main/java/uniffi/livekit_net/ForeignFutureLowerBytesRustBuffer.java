/*
 * Completes a native foreign future successfully with a byte-array result. invoke lowers the array
 * into a RustBuffer with OptionalByteArrayConverter, pairs it with a fresh call status and passes
 * both, with the stored handle, to callback.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ForeignFutureLowerBytesRustBuffer extends Lambda implements Function1 {
	public final UniffiForeignFutureCompleteRustBuffer callback;
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		byte[] bytes = (byte[]) arg1;
		OptionalByteArrayConverter converter = OptionalByteArrayConverter.INSTANCE;
		RustBuffer.ByValue rustBuffer = LowerHelper.lowerIntoRustBuffer(converter, bytes);
		UniffiForeignFutureResultRustBuffer.UniffiByValue uniffiByValue = new UniffiForeignFutureResultRustBuffer.UniffiByValue(
				rustBuffer, new UniffiRustCallStatus.ByValue());
		// write copies the Java fields into the structure's native memory, so the callback reads
		// the buffer and status just set.
		uniffiByValue.write();
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureLowerBytesRustBuffer(UniffiForeignFutureCompleteRustBuffer callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
