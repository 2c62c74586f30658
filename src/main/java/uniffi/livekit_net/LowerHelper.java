/*
 * Lowers a value into a newly allocated RustBuffer using the converter's size estimate and write.
 */
package uniffi.livekit_net;

import java.nio.ByteOrder;

public abstract class LowerHelper {
    public static RustBuffer.ByValue lowerIntoRustBuffer(
            FfiConverter converter,
            Object value
    ) {
        var rbuf = RustBufferHelper.allocate(converter.allocationSize(value));
        try {
            var bbuf = rbuf.data.getByteBuffer(0L, rbuf.capacity);
            bbuf.order(ByteOrder.BIG_ENDIAN);
            converter.write(value, bbuf);
            // len records the bytes actually written, which may be fewer than the allocated
            // capacity.
            rbuf.writeField("len", (long) bbuf.position());
            return rbuf;
        } catch (Throwable t) {
            // The buffer is freed on any failure so it is not leaked, and the original error is
            // then rethrown.
            RustBufferHelper.free(rbuf);
            throw t;
        }
    }
}
