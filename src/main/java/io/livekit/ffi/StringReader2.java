package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ShapeModifiers;

/**
 * Moves a String across the FFI. Inside a buffer it is a 4-byte length and that many UTF-8 bytes;
 * a String that is a call's whole argument comes as a buffer holding just the bytes.
 */
public final class StringReader2 implements FfiConverter {
    public static final StringReader2 INSTANCE = new StringReader2();

    private StringReader2() {
    }

    /**
     * An upper bound: the length prefix and 3 bytes per UTF-16 char.
     */
    @Override
    public long allocationSize(Object value) {
        return ((String) value).length() * 3L + 4L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        ByteBuffer encoded = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, (String) value);
        ShapeModifiers.putLengthPrefixed(encoded, buf, encoded);
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    /**
     * Reads a String passed as a whole buffer and frees the buffer, whether or not decoding works.
     */
    public String read(RustBuffer.ByValue value) {
        try {
            byte[] bytes = new byte[(int) value.len];
            value.asByteBuffer().get(bytes);
            return new String(bytes, Charsets.UTF_8);
        } finally {
            RustBufferCompanion.free(value);
        }
    }
}
