package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Writes a String to String map: a 4-byte entry count, then each key and value as StringReader2
 * writes them. The converters read maps back themselves.
 */
public final class StringMapConverter {
    private StringMapConverter() {
    }

    public static long allocationSize(Map<?, ?> map) {
        long size = 4L;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            size += StringReader2.INSTANCE.allocationSize(entry.getKey()) + StringReader2.INSTANCE.allocationSize(entry.getValue());
        }
        return size;
    }

    public static void write(Map<?, ?> map, ByteBuffer buf) {
        buf.putInt(map.size());
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            StringReader2.INSTANCE.write(entry.getKey(), buf);
            StringReader2.INSTANCE.write(entry.getValue(), buf);
        }
    }
}
