/*
 * Stores a 32-bit signed result with the call status of a foreign future, in a JNA structure laid
 * out as returnValue, then callStatus. Masked constructors default each argument whose bit is set
 * and then delegate to the two-argument constructor. UniffiByValue is the by-value form of the
 * same layout.
 */
package uniffi.livekit_common;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI32 extends Structure {
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultI32() {
        // Mask 3 yields returnValue 0 and a freshly made status object, replacing the null
        // argument.
        this(0, null, 3, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI32 implements Structure.ByValue {
        public UniffiByValue() {
            this(0, null, 3, null);
        }

        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultArgsMarker) {
            this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }

    // The int is copied, while callStatus ends up pointing at the same object as in other.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Bit 1 forces returnValue to 0 and bit 2 forces a new status; mask 0 keeps both arguments as
    // given.
    public UniffiForeignFutureResultI32(int returnValue, UniffiRustCallStatus.ByValue uniffiRustCallStatusByValue, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : uniffiRustCallStatusByValue);
    }

    public UniffiForeignFutureResultI32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
}
