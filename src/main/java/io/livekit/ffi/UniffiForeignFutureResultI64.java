/*
 * Holds a long result and a call status as a JNA structure laid out in the annotated field order.
 * Defaults come from a bit mask in the four-argument constructor, while the two-argument
 * constructor only assigns. The by-value subclass mirrors both constructors so it can be passed as
 * a plain struct.
 */
package io.livekit.ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI64 extends Structure {
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;
    public UniffiForeignFutureResultI64() {
        this(0L, null, 3, null);
    }

    // Assigns fields directly, so afterwards the status object is shared with other rather than
    // copied.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultI64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public UniffiForeignFutureResultI64(long j, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultArgsMarker) {
        this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
    }

    public UniffiForeignFutureResultI64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI64 implements Structure.ByValue {
        public UniffiByValue() {
            // Both mask bits are set, so the result is 0L with a newly built status, the same
            // state the outer no-argument constructor produces.
            this(0L, null, 3, null);
        }

        public UniffiByValue(long j, UniffiRustCallStatus.ByValue byValue, int i, DefaultConstructorMarker defaultArgsMarker) {
            this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : byValue);
        }

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }
    }
}
