/*
 * JNA structure pairing a long handle with a callback, laid out in handle-then-free order. The
 * no-argument constructors produce a zero handle and a null callback. The setter copies both
 * fields from another instance, and UniffiByValue lets JNA pass the structure by value.
 */
package io.livekit.ffi;

import com.sun.jna.Structure;

@Structure.FieldOrder({
    "handle",
    "free"
})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {

    public long handle;

    public UniffiForeignFutureDroppedCallback free;

    public UniffiForeignFutureDroppedCallbackStruct() {
        this(0L, null);
    }

    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free) {
        this.handle = handle;
        this.free = free;
    }

    // Overwrites both fields with those of value, leaving the two instances holding the same
    // handle and callback.
    public final void uniffiSetValue$livekit_ffi_android_release(UniffiForeignFutureDroppedCallbackStruct value) {
        this.handle = value.handle;
        this.free = value.free;
    }

    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements ByValue {
        public UniffiByValue() {
            this(0L, null);
        }

        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free) {
            super(handle, free);
        }
    }
}
