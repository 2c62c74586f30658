/*
 * Mirrors a native struct pairing a double result with the call status of a foreign future.
 * FieldOrder sets the native layout, UniffiByValue is the by-value form, and the mask constructors
 * substitute 0.0d and a fresh status for masked arguments.
 */
package uniffi.livekit_net;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF64 extends Structure {
	public double returnValue;
	public UniffiRustCallStatus.ByValue callStatus;

	public UniffiForeignFutureResultF64() {
		// Both mask bits are set, so the passed null status is replaced by a new
		// UniffiRustCallStatus.ByValue and returnValue becomes 0.0d.
		this(0.0d, null, 3, null);
	}

	// Shallow copy: afterwards this struct and other refer to the same status object.
	public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultF64 other) {
		this.returnValue = other.returnValue;
		this.callStatus = other.callStatus;
	}

	public UniffiForeignFutureResultF64(double returnValue,
			UniffiRustCallStatus.ByValue callStatus) {
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}

	public static final class UniffiByValue extends UniffiForeignFutureResultF64
			implements Structure.ByValue {

		public UniffiByValue() {
			this(0.0d, null, 3, null);
		}

		// Set bits of mask select the default for the matching argument
		public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
			// Mask 1 example: returnValue becomes 0.0d while the given callStatus is kept, even if
			// it is null.
			this((mask & 1) != 0 ? 0.0d : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}

		public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
		}
	}

	// Set bits of mask select the default for the matching argument
	public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0.0d : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
}
