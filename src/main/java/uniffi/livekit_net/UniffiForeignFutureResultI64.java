/*
 * Mirrors a native struct pairing a long result with the call status of a foreign future. Field
 * order fixes the native layout, UniffiByValue is the by-value form, and the mask constructors
 * replace masked arguments with 0L or a new status.
 */
package uniffi.livekit_net;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI64 extends Structure {
	public long returnValue;
	public UniffiRustCallStatus.ByValue callStatus;

	public UniffiForeignFutureResultI64() {
		// Both mask bits are set, so returnValue is 0L and the null status is swapped for a new
		// UniffiRustCallStatus.ByValue.
		this(0, null, 3, null);
	}

	// Copies both fields, sharing the status object with other.
	public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI64 other) {
		this.returnValue = other.returnValue;
		this.callStatus = other.callStatus;
	}

	public UniffiForeignFutureResultI64(long returnValue,
			UniffiRustCallStatus.ByValue callStatus) {
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}

	public static final class UniffiByValue extends UniffiForeignFutureResultI64
			implements Structure.ByValue {

		public UniffiByValue() {
			this(0L, null, 3, null);
		}

		// Set bits of mask select the default for the matching argument
		public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
			// Mask 2 example: the given long is kept and callStatus becomes a fresh status object.
			this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}

		public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
		}
	}

	// Set bits of mask select the default for the matching argument
	public UniffiForeignFutureResultI64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
}
