/*
 * Decodes a whole RustBuffer with one converter and always frees the buffer, whether the read
 * succeeds or fails.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;

public abstract class RustBufferLifting {
    public static Object lift(
            FfiConverter inner,
            RustBuffer.ByValue rbuf
    ) {
        ByteBuffer bbuf = rbuf.asByteBuffer();
        try {
            Object item = inner.read(bbuf);
            // Bytes left over mean the buffer's layout does not match the converter, so the lift
            // fails instead of returning a partial value.
            if (bbuf.hasRemaining()) {
                throw new RuntimeException(
                        "junk remaining in buffer after lifting, something is very wrong!!"
                );
            }
            return item;
        } finally {
            RustBufferHelper.free(rbuf);
        }
    }
}
