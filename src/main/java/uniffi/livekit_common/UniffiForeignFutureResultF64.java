/*
 * Holds a double result next to the call status of a foreign future, in a JNA structure ordered
 * returnValue, then callStatus. The masked constructors replace each argument whose bit is set
 * with a default and then defer to the two-argument constructor. UniffiByValue is the by-value
 * variant of the same layout.
 */
package uniffi.livekit_common;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF64 extends Structure {
    public double returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultF64() {
        // Mask 3 gives 0.0d and a newly built status, so callStatus is never left null by this
        // path.
        this(0.0d, null, 3, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultF64 implements Structure.ByValue {
        public UniffiByValue() {
            this(0.0d, null, 3, null);
        }

        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultArgsMarker) {
            this((mask & 1) != 0 ? 0.0d : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }

    // Assigns the double and the status reference; later changes to that status object show in
    // both structures.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultF64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Bit 1 defaults returnValue to 0.0d, and bit 2 replaces the status with a new
    // UniffiRustCallStatus.ByValue.
    public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue uniffiRustCallStatusByValue, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? 0.0d : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : uniffiRustCallStatusByValue);
    }

    public UniffiForeignFutureResultF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
}
