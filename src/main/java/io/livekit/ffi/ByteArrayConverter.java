/*
 * Encodes byte arrays as a 4-byte length followed by the bytes, and decodes and sizes that same
 * layout.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;

public final class ByteArrayConverter implements FfiConverter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    // Writes the length as a 4-byte int, then the bytes.
    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        byte[] bytes = (byte[]) obj;
        byteBuffer.putInt(bytes.length);
        byteBuffer.put(bytes);
    }

    @Override
    public final long allocationSize(Object obj) {
        // The size is the payload plus the 4-byte prefix, so 10 bytes encode to 14.
        return ((byte[]) obj).length + 4L;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // A negative length prefix makes this allocation throw.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return bytes;
    }
}
