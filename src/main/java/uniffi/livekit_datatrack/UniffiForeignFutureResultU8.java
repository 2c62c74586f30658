/*
 * A JNA structure pairing a one-byte return value with a call status. Its fields are laid out in
 * the declared FieldOrder to match the native struct.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU8 extends Structure {

    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();

        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU8() {
        this((byte) 0, new UniffiRustCallStatus.ByValue());
    }

    // Marks the struct as passed by value across the native call instead of by pointer.
    public static final class UniffiByValue
            extends UniffiForeignFutureResultU8
            implements Structure.ByValue {

        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this((byte) 0, new UniffiRustCallStatus.ByValue());
        }
    }

    // Takes both fields from other; the callStatus reference is shared, not copied field by field.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultU8 other) {
        returnValue = other.returnValue;
        callStatus = other.callStatus;
    }
}
