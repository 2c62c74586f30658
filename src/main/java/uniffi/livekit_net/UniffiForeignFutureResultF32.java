/*
 * Mirrors a native struct that carries a float result and the call status of a foreign future. The
 * field order fixes the native layout, and the UniffiByValue subclass is used to pass it by value.
 * The mask constructors fill in defaults, 0.0f for the result and a new status object.
 */
package uniffi.livekit_net;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
	public float returnValue;
	public UniffiRustCallStatus.ByValue callStatus;

	public UniffiForeignFutureResultF32() {
		// With mask 3, the null status argument is ignored: returnValue becomes 0.0f and
		// callStatus a new UniffiRustCallStatus.ByValue, so this constructor never leaves the
		// status null.
		this(0.0f, null, 3, null);
	}

	// Copies both fields; the status struct reference is shared with other.
	public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultF32 other) {
		this.returnValue = other.returnValue;
		this.callStatus = other.callStatus;
	}

	public UniffiForeignFutureResultF32(float returnValue,
			UniffiRustCallStatus.ByValue callStatus) {
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}

	public static final class UniffiByValue extends UniffiForeignFutureResultF32
			implements Structure.ByValue {

		public UniffiByValue() {
			this(0.0f, null, 3, null);
		}

		// Set bits of mask select the default for the matching argument
		public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
			// For example, mask 2 keeps returnValue and gives a fresh status, while mask 0 keeps
			// both arguments as passed.
			this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}

		public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
		}
	}

	// Set bits of mask select the default for the matching argument
	public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
}
