/*
 * Pairs a handle with a free callback in a JNA structure laid out as handle, then free. Every
 * constructor ends in the two-argument form: the masked ones substitute 0 or null for each
 * argument whose mask bit is set. The UniffiByValue subclass keeps the same layout but marks it to
 * be passed by value.
 */
package uniffi.livekit_common;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
    public long handle;
    public UniffiForeignFutureDroppedCallback free;

    public UniffiForeignFutureDroppedCallbackStruct() {
        // Mask 3 sets both bits, so the handle becomes 0 and free becomes null.
        this(0, null, 3, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements Structure.ByValue {
        public UniffiByValue() {
            this(0, null, 3, null);
        }

        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback uniffiForeignFutureDroppedCallback, int mask, DefaultConstructorMarker defaultArgsMarker) {
            this((mask & 1) != 0 ? 0 : handle, (mask & 2) != 0 ? null : uniffiForeignFutureDroppedCallback);
        }

        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback uniffiForeignFutureDroppedCallback) {
            super(handle, uniffiForeignFutureDroppedCallback);
        }
    }

    // Copies both fields by assignment, so this structure and other share one callback object.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureDroppedCallbackStruct other) {
        this.handle = other.handle;
        this.free = other.free;
    }

    // Bit 1 swaps handle for 0 and bit 2 swaps the callback for null; for example, mask 2 with
    // handle 7 gives handle 7 and free null.
    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback uniffiForeignFutureDroppedCallback, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this((mask & 1) != 0 ? 0 : handle, (mask & 2) != 0 ? null : uniffiForeignFutureDroppedCallback);
    }

    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback uniffiForeignFutureDroppedCallback) {
        this.handle = handle;
        this.free = uniffiForeignFutureDroppedCallback;
    }
}
