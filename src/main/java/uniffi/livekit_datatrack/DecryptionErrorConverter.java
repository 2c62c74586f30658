/*
 * Converts DecryptionError to and from the native layout: a 4-byte variant tag, then the message
 * as UTF-8. write always emits tag 1 and read accepts only tag 1. The message bytes are read back
 * behind a 4-byte length.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.DecryptionError;
import unnamed.ShapeModifiers;

public final class DecryptionErrorConverter implements Converter {
    public static final DecryptionErrorConverter INSTANCE = new DecryptionErrorConverter();

    @Override
    public final long allocationSize(Object obj) {
        // This is an upper bound: 4 bytes for the tag, 4 for the length, and at most 3 UTF-8 bytes
        // per UTF-16 char. A 5-char message therefore reserves 23 bytes.
        return (8L + (((((DecryptionError) obj).message.length() * 3L))));
    }

    @Override
    public final void write(Object obj, ByteBuffer buf) {
        try {
            DecryptionError error = (DecryptionError) obj;
            buf.putInt(1);
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            // Malformed input, such as an unpaired surrogate, makes encode throw rather than
            // substitute a character.
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuf = encoder.encode(CharBuffer.wrap(error.message));
            ShapeModifiers.putLengthPrefixed(byteBuf, buf, byteBuf);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new DecryptionError(
                    new String(bytes, Charsets.UTF_8)
                );
            }
            default:
                throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
