/*
 * Encodes a byte array as a 4-byte length followed by the raw bytes; a 3-byte array therefore
 * needs 7 bytes.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;

public final class ByteArrayConverter implements FfiConverter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    @Override
    public long allocationSize(
            Object value
    ) {
        return 4L + ((byte[]) value).length;
    }

    @Override
    public void write(
            Object value,
            ByteBuffer buf
    ) {
        byte[] bytes = (byte[]) value;
        buf.putInt(bytes.length);
        buf.put(bytes);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // The length prefix sizes the result array, and get() then consumes exactly that many
        // bytes.
        int len = buf.getInt();
        byte[] result = new byte[len];
        buf.get(result);
        return result;
    }
}
