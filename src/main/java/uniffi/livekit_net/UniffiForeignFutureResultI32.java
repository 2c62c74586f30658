/*
 * Mirrors a native struct pairing an int result with the call status of a foreign future.
 * FieldOrder fixes the native layout, and UniffiByValue passes it by value. The mask constructors
 * replace masked arguments with 0 or a new status.
 */
package uniffi.livekit_net;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI32 extends Structure {
	public int returnValue;
	public UniffiRustCallStatus.ByValue callStatus;

	public UniffiForeignFutureResultI32() {
		// Mask 3 discards both arguments: returnValue is 0 and callStatus a new
		// UniffiRustCallStatus.ByValue rather than the null passed.
		this(0, null, 3, null);
	}

	// Copies both fields; the status object is shared with other.
	public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI32 other) {
		this.returnValue = other.returnValue;
		this.callStatus = other.callStatus;
	}

	public UniffiForeignFutureResultI32(int returnValue,
			UniffiRustCallStatus.ByValue callStatus) {
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}

	public static final class UniffiByValue extends UniffiForeignFutureResultI32
			implements Structure.ByValue {

		public UniffiByValue() {
			this(0, null, 3, null);
		}

		// Set bits of mask select the default for the matching argument
		public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
			// Mask 1 example: returnValue becomes 0 and the supplied status is kept as given.
			this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}

		public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
		}
	}

	// Set bits of mask select the default for the matching argument
	public UniffiForeignFutureResultI32(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
}
