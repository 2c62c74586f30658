package io.livekit.ffi;

import java.nio.ByteBuffer;

import unnamed.CountEntry;

/**
 * Moves an optional unsigned 64-bit number across the FFI: a presence byte (0 for null), then the
 * 8 bytes.
 */
public final class OptionalCountConverter implements FfiConverter {
    public static final OptionalCountConverter INSTANCE = new OptionalCountConverter();

    private OptionalCountConverter() {
    }

    @Override
    public long allocationSize(Object value) {
        return value == null ? 1L : 9L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            buf.putLong(((CountEntry) value).value);
        }
    }

    @Override
    public CountEntry read(ByteBuffer buf) {
        return buf.get() == 0 ? null : new CountEntry(buf.getLong());
    }
}
