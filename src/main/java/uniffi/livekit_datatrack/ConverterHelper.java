/*
 * Moves values across the native boundary. lift decodes a Rust buffer through a Converter and
 * frees it whether or not decoding succeeds. lower sizes, allocates and fills a new big-endian
 * buffer, and frees it only if writing fails.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ConverterHelper {
    public static Object lift(Converter converter, RustBuffer.ByValue value) {
        final ByteBuffer buffer = value.asByteBuffer();
        try {
            Object obj = converter.read(buffer);
            // Every byte must be consumed; leftovers mean the read did not follow the layout that
            // was written.
            if (buffer.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return obj;
        } finally {
            RustBufferHelper.freeRustBuffer(value);
        }
    }

    public static RustBuffer.ByValue lower(Converter converter, Object value) {
        RustBuffer.ByValue rbuf = RustBufferHelper.allocRustBuffer(converter.allocationSize(value));
        try {
            ByteBuffer buf = rbuf.data.getByteBuffer(0L, rbuf.capacity);
            buf.order(ByteOrder.BIG_ENDIAN);
            converter.write(value, buf);
            // Records the bytes actually written, because allocationSize may be only an upper
            // bound.
            rbuf.writeField("len", Long.valueOf(buf.position()));
            return rbuf;
        } catch (Throwable e) {
            RustBufferHelper.freeRustBuffer(rbuf);
            throw e;
        }
    }
}
