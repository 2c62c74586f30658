/*
 * Carries a float result and the call status of a foreign future in a JNA structure laid out as
 * returnValue, then callStatus. Every constructor ends in the two-argument form, and the masked
 * ones substitute defaults for each argument whose mask bit is set. UniffiByValue gives the same
 * layout for passing by value.
 */
package uniffi.livekit_common;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultF32() {
        // Mask 3 defaults both fields, so returnValue is 0.0f and callStatus is a fresh
        // UniffiRustCallStatus.ByValue rather than the null passed here.
        this(0.0f, null, 3, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultF32 implements Structure.ByValue {
        public UniffiByValue() {
            this(0.0f, null, 3, null);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultArgsMarker) {
            this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }

    // Copies the float and the callStatus reference, so both structures then share one status
    // object.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultF32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // With mask 1 and returnValue 2.5f the result is 0.0f, but the given status is kept.
    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue uniffiRustCallStatusByValue, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? 0.0f : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : uniffiRustCallStatusByValue);
    }

    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }
}
