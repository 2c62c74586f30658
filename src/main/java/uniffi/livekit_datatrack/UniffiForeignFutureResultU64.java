/*
 * A JNA structure holding a 64-bit return value and a call status. FieldOrder fixes the field
 * layout so that it lines up with the native struct.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU64 extends Structure {

    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultU64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();

        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU64() {
        this(0L, new UniffiRustCallStatus.ByValue());
    }

    // ByValue variant, so the struct can be passed or returned by value rather than through a
    // pointer.
    public static final class UniffiByValue
            extends UniffiForeignFutureResultU64
            implements Structure.ByValue {

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0L, new UniffiRustCallStatus.ByValue());
        }
    }

    // Assigns both fields from other; callStatus then refers to the same status object.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultU64 other) {
        returnValue = other.returnValue;
        callStatus = other.callStatus;
    }
}
