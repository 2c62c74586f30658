/*
 * Wraps an int result and its call status in a JNA structure so both cross the native boundary
 * together, value first per the field order. The masked constructor resolves defaults and hands
 * off to the plain two-argument constructor, which the nested by-value subclass also reaches
 * through its own constructors.
 */
package io.livekit.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI32 extends Structure {
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    public UniffiForeignFutureResultI32() {
        this(0, null, 3, null);
    }

    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public UniffiForeignFutureResultI32(int i, UniffiRustCallStatus.ByValue byValue, int i2, DefaultConstructorMarker defaultArgsMarker) {
        // Here i2 is the mask and i the value: mask 1 gives (0, byValue), mask 2 gives (i, new
        // status), and mask 0 keeps both as passed.
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    public UniffiForeignFutureResultI32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI32 implements Structure.ByValue {
        public UniffiByValue() {
            this(0, null, 3, null);
        }

        public UniffiByValue(int i, UniffiRustCallStatus.ByValue byValue, int i2, DefaultConstructorMarker defaultArgsMarker) {
            this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        /**
         * Delegates to the outer class so both variants assign their fields the same way.
         */
        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }
}
