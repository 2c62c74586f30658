/*
 * Serves the capabilities list that CapabilitiesBufferWriter lowers into Rust's out-buffer.
 * allocationSize counts each String at its 3-bytes-per-char bound, so ["ab","c"] reserves 4+10+7 =
 * 21 bytes. write then puts only 4+6+5 = 15, and LiftHelper.lower records that actual length.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves a list of Strings across the FFI: a 4-byte count, then each String as StringReader2
 * writes it.
 */
public final class ListConverter implements FfiConverter {
    public static final ListConverter INSTANCE = new ListConverter();

    private ListConverter() {
    }

    @Override
    public long allocationSize(Object value) {
        long size = 4L;
        for (Object item : (List<?>) value) {
            size += StringReader2.INSTANCE.allocationSize(item);
        }
        return size;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        List<?> items = (List<?>) value;
        buf.putInt(items.size());
        for (Object item : items) {
            StringReader2.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int count = buf.getInt();
        // The count read from the buffer sets the initial capacity, so a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        ArrayList<String> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(StringReader2.INSTANCE.read(buf));
        }
        return items;
    }
}
