/*
 * Completes a native foreign future successfully with a HandleRecord result. invoke lowers the
 * record into a RustBuffer through HandleRecordConverter, adds a new call status and hands the
 * struct and stored handle to callback.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import unnamed.HandleRecord;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ForeignFutureLowerObjectRustBuffer extends Lambda implements Function1 {
	public final UniffiForeignFutureCompleteRustBuffer callback;
	public final long handle;

	@Override
	public final Object invoke(Object arg1) {
		// The cast fails with ClassCastException if the future resolves to any other type.
		HandleRecord handleRecord = (HandleRecord) arg1;
		HandleRecordConverter converter = HandleRecordConverter.INSTANCE;
		RustBuffer.ByValue rustBuffer = LowerHelper.lowerIntoRustBuffer(converter, handleRecord);
		UniffiForeignFutureResultRustBuffer.UniffiByValue uniffiByValue = new UniffiForeignFutureResultRustBuffer.UniffiByValue(
				rustBuffer, new UniffiRustCallStatus.ByValue());
		// Pushes the Java-side fields into native memory before the callback reads them.
		uniffiByValue.write();
		this.callback.callback(this.handle, uniffiByValue);
		return Unit.INSTANCE;
	}

	public ForeignFutureLowerObjectRustBuffer(UniffiForeignFutureCompleteRustBuffer callback, long handle) {
		super(1);
		this.callback = callback;
		this.handle = handle;
	}
}
