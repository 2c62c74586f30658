/*
 * Carries a float result and its call status across the JNA boundary as one native struct, with
 * the value first as the field-order annotation requires. Every constructor ends in the
 * two-argument one, and the masked form only decides which arguments to swap for defaults before
 * that. The nested subclass adds the by-value marker, so the same layout can be passed as a struct
 * rather than as a pointer.
 */
package io.livekit.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    public UniffiForeignFutureResultF32() {
        // Mask 3 sets both bits, so returnValue becomes 0.0f and callStatus a new status object;
        // the null arguments are never stored.
        this(0.0f, null, 3, null);
    }

    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultF32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public UniffiForeignFutureResultF32(float f, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultArgsMarker) {
        this((i & 1) != 0 ? 0.0f : f, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    public UniffiForeignFutureResultF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultF32 implements Structure.ByValue {
        public UniffiByValue() {
            this(0.0f, null, 3, null);
        }

        public UniffiByValue(float f, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultArgsMarker) {
            this((i & 1) != 0 ? 0.0f : f, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }
}
