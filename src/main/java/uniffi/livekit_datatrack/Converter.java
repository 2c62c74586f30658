package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

/**
 * Moves one type across the FFI. allocationSize must cover every byte that write puts, and read
 * must consume exactly what write produced.
 */
public interface Converter {
    long allocationSize(Object value);

    void write(Object value, ByteBuffer buf);

    Object read(ByteBuffer buf);
}
