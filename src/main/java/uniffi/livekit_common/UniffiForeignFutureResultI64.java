/*
 * Stores a 64-bit signed result with the call status of a foreign future, in a JNA structure
 * ordered returnValue, then callStatus. Each masked constructor applies defaults for the bits set
 * in mask before reaching the two-argument constructor. UniffiByValue gives the same layout when
 * passed by value.
 */
package uniffi.livekit_common;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI64 extends Structure {
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultI64() {
        // Mask 3 sets returnValue to 0 and builds a new status instead of keeping the null
        // argument.
        this(0, null, 3, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI64 implements Structure.ByValue {
        public UniffiByValue() {
            this(0, null, 3, null);
        }

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultArgsMarker) {
            this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }

    // Copies the long value; the callStatus reference is shared with other, not cloned.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // With mask 1 and returnValue 42, the result is 0 and the given status is kept unchanged.
    public UniffiForeignFutureResultI64(long returnValue, UniffiRustCallStatus.ByValue uniffiRustCallStatusByValue, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : uniffiRustCallStatusByValue);
    }

    public UniffiForeignFutureResultI64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
}
