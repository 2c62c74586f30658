/*
 * Encodes a possibly null byte array: a 1-byte tag, 0 for null, and otherwise tag 1, a 4-byte
 * length and the bytes. A null array needs 1 byte, and a 2-byte array needs 1 + 4 + 2 = 7.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;

public final class OptionalByteArrayConverter implements FfiConverter {
    public static final OptionalByteArrayConverter INSTANCE = new OptionalByteArrayConverter();

    @Override
    public long allocationSize(
            Object value
    ) {
        byte[] bytes = (byte[]) value;
        if (bytes == null) {
            return 1L;
        }
        return 5L + bytes.length;
    }

    @Override
    public void write(
            Object value,
            ByteBuffer buf
    ) {
        byte[] bytes = (byte[]) value;
        if (bytes == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putInt(bytes.length);
        buf.put(bytes);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // Only tag 0 means null; any other tag value is read as present.
        if (buf.get() == 0) {
            return null;
        }
        int len = buf.getInt();
        byte[] result = new byte[len];
        buf.get(result);
        return result;
    }
}
