/*
 * Encodes an EncryptedPayload as the payload length and bytes, then the iv length and bytes, then
 * a single keyIndex byte. read consumes the fields in that same order.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;

import unnamed.EncryptedPayload;

public final class EncryptedPayloadConverter implements Converter {
    public static final EncryptedPayloadConverter INSTANCE = new EncryptedPayloadConverter();

    @Override
    public final long allocationSize(Object value) {
        EncryptedPayload obj = (EncryptedPayload) value;
        // The size is exact: a 4-byte prefix per array plus one byte. A 10-byte payload with a
        // 12-byte iv needs 31 bytes.
        return (((4L + (obj.payload.length)) + (4L + (obj.iv.length))) + (1L));
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        EncryptedPayload obj = (EncryptedPayload) value;
        buf.putInt(obj.payload.length);
        buf.put(obj.payload);
        buf.putInt(obj.iv.length);
        buf.put(obj.iv);
        buf.put(obj.keyIndex);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Field order must mirror write, or the lengths are read from the wrong bytes.
        byte[] payload = new byte[buf.getInt()];
        buf.get(payload);
        byte[] iv = new byte[buf.getInt()];
        buf.get(iv);
        byte keyIndex = buf.get();
        EncryptedPayload result = new EncryptedPayload();
        result.payload = payload;
        result.iv = iv;
        result.keyIndex = keyIndex;
        return result;
    }
}
