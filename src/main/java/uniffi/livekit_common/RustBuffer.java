/*
 * Mirrors a native byte buffer as a JNA structure whose memory layout is capacity, len, data, the
 * order the annotation fixes whatever order the fields are declared in. asByteBuffer reads the
 * bytes it points to, and setValue copies all three fields from another buffer.
 */
package uniffi.livekit_common;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final RustBufferCompanion Companion = new RustBufferCompanion();
    public long capacity;
    public Pointer data;
    public long len;

    public static final class ByValue extends RustBuffer implements Structure.ByValue {
    }

    public static final class ByReference extends RustBuffer implements Structure.ByReference {
    }

    // Returns null when data is null; otherwise a big-endian view over exactly len bytes of native
    // memory starting at data.
    public final ByteBuffer asByteBuffer() {
        ByteBuffer byteBuffer;
        Pointer pointer = this.data;
        if (pointer == null || (byteBuffer = pointer.getByteBuffer(0, this.len)) == null) {
            return null;
        }
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        return byteBuffer;
    }

    public final void setValue$livekit_ffi_android_release(RustBuffer value) {
        this.capacity = value.capacity;
        this.len = value.len;
        this.data = value.data;
    }
}
