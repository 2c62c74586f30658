/*
 * Mirrors a native struct pairing a short result with the call status of a foreign future.
 * FieldOrder sets the native layout, and UniffiByValue is the form passed by value. The mask
 * constructors substitute 0 and a fresh status for masked arguments.
 */
package uniffi.livekit_net;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI16 extends Structure {
	public short returnValue;
	public UniffiRustCallStatus.ByValue callStatus;

	public UniffiForeignFutureResultI16() {
		// Mask 3 means both defaults apply: returnValue is 0 and a new status replaces the null
		// argument.
		this((short) 0, null, 3, null);
	}

	// Copies both fields; the status reference is shared rather than cloned.
	public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI16 other) {
		this.returnValue = other.returnValue;
		this.callStatus = other.callStatus;
	}

	public UniffiForeignFutureResultI16(short returnValue,
			UniffiRustCallStatus.ByValue callStatus) {
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}

	public static final class UniffiByValue extends UniffiForeignFutureResultI16
			implements Structure.ByValue {

		public UniffiByValue() {
			this((short) 0, null, 3, null);
		}

		// Set bits of mask select the default for the matching argument
		public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
			// Mask 2 example: the given short is kept and callStatus becomes a new
			// UniffiRustCallStatus.ByValue.
			this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}

		public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
		}
	}

	// Set bits of mask select the default for the matching argument
	public UniffiForeignFutureResultI16(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
}
