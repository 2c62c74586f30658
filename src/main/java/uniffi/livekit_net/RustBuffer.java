/*
 * Mirrors the native RustBuffer struct through JNA, with capacity, len and data in the layout that
 * FieldOrder fixes, and lets Java read its bytes.
 */
package uniffi.livekit_net;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
	public static final RustBufferHelper Companion = new RustBufferHelper();

	public long capacity;
	public long len;
	public Pointer data;

	// Returns a big-endian view of len bytes at data, backed by native memory rather than copied,
	// or null when data is null.
	public final ByteBuffer asByteBuffer() {
		ByteBuffer byteBuffer;
		Pointer pointer = this.data;
		if (pointer != null && (byteBuffer = pointer.getByteBuffer(0L, this.len)) != null) {
			byteBuffer.order(ByteOrder.BIG_ENDIAN);
			return byteBuffer;
		}
		return null;
	}

	// Copies the three fields, so both structs then point at the same native memory.
	public final void setValue$livekit_ffi_android_release(RustBuffer value) {
		this.capacity = value.capacity;
		this.len = value.len;
		this.data = value.data;
	}

	public static final class ByValue extends RustBuffer implements Structure.ByValue {
	}

	public static final class ByReference extends RustBuffer implements Structure.ByReference {
	}
}
