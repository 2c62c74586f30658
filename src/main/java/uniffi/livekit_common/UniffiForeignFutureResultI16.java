/*
 * Stores a 16-bit signed result with the call status of a foreign future, in a JNA structure
 * ordered returnValue, then callStatus. The constructors with a mask fill in defaults for the
 * arguments whose bits are set, then call the two-argument form. UniffiByValue marks the same
 * layout for by-value passing.
 */
package uniffi.livekit_common;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI16 extends Structure {
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultI16() {
        // Both mask bits are set, so the result is 0 and callStatus is a new
        // UniffiRustCallStatus.ByValue even though null is passed.
        this((short) 0, null, 3, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI16 implements Structure.ByValue {
        public UniffiByValue() {
            this((short) 0, null, 3, null);
        }

        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultArgsMarker) {
            this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }

    // Copies the short and shares the callStatus object with other instead of duplicating it.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI16 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // For example, mask 2 with returnValue 5 keeps 5 but discards the given status for a fresh
    // one.
    public UniffiForeignFutureResultI16(short returnValue, UniffiRustCallStatus.ByValue uniffiRustCallStatusByValue, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : uniffiRustCallStatusByValue);
    }

    public UniffiForeignFutureResultI16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
}
