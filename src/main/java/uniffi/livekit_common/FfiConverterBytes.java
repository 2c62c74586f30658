package uniffi.livekit_common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves a byte array across the FFI as a RustBuffer holding a 4-byte big-endian length followed
 * by the bytes.
 */
public final class FfiConverterBytes {
    public static final FfiConverterBytes INSTANCE = new FfiConverterBytes();

    private FfiConverterBytes() {
    }

    /**
     * Reads the array out of a buffer returned by Rust and frees the buffer, whether or not
     * reading succeeds.
     */
    public final Object lift(RustBuffer.ByValue value) {
        ByteBuffer buffer = value.asByteBuffer();
        try {
            byte[] bytes = new byte[buffer.getInt()];
            buffer.get(bytes);
            if (buffer.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return bytes;
        } finally {
            RustBufferCompanion.free(value);
        }
    }

    /**
     * Writes the array into a newly allocated buffer; the buffer is freed if writing throws.
     */
    public final RustBuffer.ByValue lower(byte[] value) {
        RustBuffer.ByValue rbuf = RustBufferCompanion.alloc(value.length + 4L);
        try {
            ByteBuffer buf = rbuf.data.getByteBuffer(0L, rbuf.capacity);
            buf.order(ByteOrder.BIG_ENDIAN);
            buf.putInt(value.length);
            buf.put(value);
            rbuf.writeField("len", Long.valueOf(buf.position()));
            return rbuf;
        } catch (Throwable e) {
            RustBufferCompanion.free(rbuf);
            throw e;
        }
    }
}
