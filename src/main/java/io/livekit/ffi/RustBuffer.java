/*
 * JNA structure mirroring a native buffer made of capacity, length and data pointer fields, laid
 * out in that order. asByteBuffer views len bytes of the native memory as a big-endian ByteBuffer,
 * or returns null when there is no data pointer. ByValue and ByReference choose how JNA passes the
 * structure.
 */
package io.livekit.ffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Structure.FieldOrder({
    "capacity",
    "len",
    "data"
})
public class RustBuffer extends Structure {

    public static final RustBufferCompanion Companion = new RustBufferCompanion();

    public long capacity;

    public long len;

    public Pointer data;

    public final ByteBuffer asByteBuffer() {
        final Pointer pointer = this.data;
        if (pointer != null) {
            final ByteBuffer buffer = pointer.getByteBuffer(0L, this.len);
            if (buffer != null) {
                buffer.order(ByteOrder.BIG_ENDIAN);
                return buffer;
            }
        }
        return null;
    }

    // Copies all three fields, so this instance then refers to the same native memory as value.
    public final void setValue$livekit_ffi_android_release(RustBuffer value) {
        this.capacity = value.capacity;
        this.len = value.len;
        this.data = value.data;
    }

    public static final class ByReference extends RustBuffer implements Structure.ByReference {
    }

    public static final class ByValue extends RustBuffer implements Structure.ByValue {
    }
}
