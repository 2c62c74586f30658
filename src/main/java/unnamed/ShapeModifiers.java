package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * Static helpers shared by many callers. The string ones move text across the native bindings as
 * UTF-8.
 */
public final class ShapeModifiers {
    private ShapeModifiers() {
    }

    /**
     * Encodes text with the given encoder, reporting malformed input as the given action says (the
     * bindings use REPORT, so an unpaired surrogate throws instead of being replaced).
     */
    public static ByteBuffer encode(CharsetEncoder encoder, CodingErrorAction onMalformed, String text) {
        encoder.onMalformedInput(onMalformed);
        try {
            return encoder.encode(CharBuffer.wrap(text));
        } catch (CharacterCodingException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes encoded bytes as a 4-byte big-endian length followed by the bytes. The first buffer
     * gives the length and the third the bytes; callers pass the same buffer for both.
     */
    public static void putLengthPrefixed(ByteBuffer sized, ByteBuffer target, ByteBuffer source) {
        target.putInt(sized.limit());
        target.put(source);
    }

    /** The three parts joined in the order given (e.g. text, separator, more text). */
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String combine(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String appendSegment(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String joinWith(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
