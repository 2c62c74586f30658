/*
 * Carries only the call status of a foreign future that has no return value, as a single-field JNA
 * structure. The masked constructors use only bit 1, which replaces the status argument with a new
 * UniffiRustCallStatus.ByValue before the one-argument constructor runs.
 */
package uniffi.livekit_common;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultVoid() {
        // Mask 1 is the only bit here, so the null argument is replaced by a fresh status object.
        this(null, 1, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
        public UniffiByValue() {
            this(null, 1, null);
        }

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultArgsMarker) {
            this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
        }
    }

    // Assigns the status reference, so both structures then share one status object.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureResultVoid other) {
        this.callStatus = other.callStatus;
    }

    // Any mask with bit 1 set, such as 1 or 3, discards the given status; mask 0 keeps it, even
    // when it is null.
    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue uniffiRustCallStatusByValue, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : uniffiRustCallStatusByValue);
    }

    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
        this.callStatus = callStatus;
    }
}
