/*
 * Encodes a Mode enum as one 4-byte int holding its ordinal plus one, so that the first constant
 * travels as 1.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;

import unnamed.Mode;

public final class EnumConverter implements FfiConverter {
    public static final EnumConverter INSTANCE = new EnumConverter();

    @Override
    public long allocationSize(
            Object value
    ) {
        return 4L;
    }

    @Override
    public void write(
            Object value,
            ByteBuffer buf
    ) {
        buf.putInt(((Mode) value).ordinal() + 1);
    }

    @Override
    public Object read(ByteBuffer buf) {
        try {
            // Subtracting one undoes the write offset; a read of 0 or anything above
            // values().length is rethrown as a RuntimeException.
            return Mode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }
}
