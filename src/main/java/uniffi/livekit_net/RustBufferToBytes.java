/*
 * Serves as a shared one-argument function used where a RustBuffer result must become a Java byte
 * array.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Lifts a byte array out of a RustBuffer
public final class RustBufferToBytes extends Lambda implements Function1 {
	public static final RustBufferToBytes INSTANCE = new RustBufferToBytes(1);

	@Override
	public final Object invoke(Object rustBuffer) {
		RustBuffer.ByValue value = (RustBuffer.ByValue) rustBuffer;
		OptionalByteArrayConverter converter = OptionalByteArrayConverter.INSTANCE;
		// Decoding follows OptionalByteArrayConverter's encoding of the buffer contents.
		return (byte[]) RustBufferLifting.lift(converter, value);
	}

	public RustBufferToBytes(int arity) {
		super(arity);
	}
}
