/*
 * Stores a 32-bit result in a Java int alongside its call status, in a JNA structure laid out
 * value first. The masked constructor picks defaults, the two-argument one assigns, and the
 * by-value subclass follows the same path.
 */
package io.livekit.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU32 extends Structure {
    // Java int is signed, so a pattern above 0x7FFFFFFF reads as negative; for example, 0xFFFFFFFF
    // shows as -1.
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    public UniffiForeignFutureResultU32() {
        this(0, null, 3, null);
    }

    // Shares the callStatus reference with other instead of copying it.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultU32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public UniffiForeignFutureResultU32(int i, UniffiRustCallStatus.ByValue byValue, int i2, DefaultConstructorMarker defaultArgsMarker) {
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    public UniffiForeignFutureResultU32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultU32 implements Structure.ByValue {
        public UniffiByValue() {
            // Mask 3 yields a value of 0 and a fresh status object.
            this(0, null, 3, null);
        }

        public UniffiByValue(int i, UniffiRustCallStatus.ByValue byValue, int i2, DefaultConstructorMarker defaultArgsMarker) {
            this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }
}
