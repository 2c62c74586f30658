package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LiftHelper {
    private LiftHelper() {
    }

    /**
     * Reads a value out of a buffer returned by Rust. The buffer is freed whether or not reading
     * succeeds; leftover bytes mean reader and writer disagree on the format, so lifting fails.
     */
    @SuppressWarnings("unchecked")
    public static <T> T lift(FfiConverter converter, RustBuffer.ByValue value) {
        ByteBuffer buffer = value.asByteBuffer();
        try {
            Object result = converter.read(buffer);
            if (buffer.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return (T) result;
        } finally {
            RustBufferCompanion.free(value);
        }
    }

    /**
     * Writes a value into a newly allocated buffer for Rust. allocationSize is only an upper
     * bound: len is set to the bytes actually written, and the buffer is freed if writing throws.
     */
    public static RustBuffer.ByValue lower(FfiConverter converter, Object value) {
        RustBuffer.ByValue rbuf = RustBufferCompanion.alloc(converter.allocationSize(value));
        try {
            ByteBuffer buf = rbuf.data.getByteBuffer(0L, rbuf.capacity);
            buf.order(ByteOrder.BIG_ENDIAN);
            converter.write(value, buf);
            rbuf.writeField("len", Long.valueOf(buf.position()));
            return rbuf;
        } catch (Throwable e) {
            RustBufferCompanion.free(rbuf);
            throw e;
        }
    }
}
