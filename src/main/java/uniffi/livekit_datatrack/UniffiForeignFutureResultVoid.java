/*
 * A JNA structure that carries only a call status, for native results with no return value.
 */
package uniffi.livekit_datatrack;

import com.sun.jna.Structure;

@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {

    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();

        this.callStatus = callStatus;
    }

    // Defaults to a freshly made status.
    public UniffiForeignFutureResultVoid() {
        this(new UniffiRustCallStatus.ByValue());
    }

    // ByValue variant, so the struct can be passed or returned by value rather than through a
    // pointer.
    public static final class UniffiByValue
            extends UniffiForeignFutureResultVoid
            implements Structure.ByValue {

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
        }

        public UniffiByValue() {
            this(new UniffiRustCallStatus.ByValue());
        }
    }

    // Shares other's status object by reference.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultVoid other) {
        callStatus = other.callStatus;
    }
}
