package io.livekit.ffi;

import java.nio.ByteBuffer;

/**
 * Moves an optional String across the FFI: a presence byte (0 for null), then the String as
 * StringReader2 writes it.
 */
public final class StringConverter implements FfiConverter {
    public static final StringConverter INSTANCE = new StringConverter();

    private StringConverter() {
    }

    @Override
    public long allocationSize(Object value) {
        return value == null ? 1L : StringReader2.INSTANCE.allocationSize(value) + 1L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            StringReader2.INSTANCE.write(value, buf);
        }
    }

    @Override
    public String read(ByteBuffer buf) {
        return buf.get() == 0 ? null : StringReader2.INSTANCE.read(buf);
    }
}
