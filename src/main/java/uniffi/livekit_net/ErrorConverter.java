/*
 * Converts the error type to and from its buffer form, where a 4-byte discriminator selects the
 * variant. Discriminator 1 is EmptyException, 2 is ValueException, 3 is CodeException, 4 is
 * UnitException and 5 is MessageException. The two text variants add a UTF-8 string after the tag,
 * and CodeException adds a 2-byte short. allocationSize, write and read must keep the same tag
 * numbers and field order, or lifted errors come back as the wrong variant or the read fails. Any
 * other object type makes allocationSize and write throw IllegalStateFailure.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.CodeException;
import unnamed.EmptyException;
import unnamed.ExceptionBase;
import unnamed.IllegalStateFailure;
import unnamed.MessageException;
import unnamed.ShapeModifiers;
import unnamed.UnitException;
import unnamed.ValueException;

public final class ErrorConverter implements FfiConverter {
    public static final ErrorConverter INSTANCE = new ErrorConverter();

    @Override
    public long allocationSize(
            Object value
    ) {
        // The text variants reserve 4 bytes for a length plus 3 bytes per char, so a
        // ValueException with text "abc" reserves 4 + 4 + 9 = 17 bytes.
        long sizeForDiscriminator = 4L;
        if (value instanceof EmptyException) {
            return sizeForDiscriminator;
        } else if (value instanceof ValueException) {
            return sizeForDiscriminator + 4L + ((ValueException) value).text.length() * 3L;
        } else if (value instanceof CodeException) {
            return sizeForDiscriminator + 2L;
        } else if (value instanceof UnitException) {
            return sizeForDiscriminator;
        } else if (value instanceof MessageException) {
            return sizeForDiscriminator + 4L + ((MessageException) value).text.length() * 3L;
        }
        throw new IllegalStateFailure(false);
    }

    @Override
    public void write(
            Object value,
            ByteBuffer buf
    ) {
        try {
            if (value instanceof EmptyException) {
                buf.putInt(1);
                return;
            } else if (value instanceof ValueException) {
                buf.putInt(2);
                // Each string gets a fresh UTF-8 encoder that reports malformed input rather than
                // replacing it, so a malformed string raises CharacterCodingException instead of
                // writing altered text.
                var bytes = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(((ValueException) value).text));
                ShapeModifiers.putLengthPrefixed(bytes, buf, bytes);
                return;
            } else if (value instanceof CodeException) {
                buf.putInt(3);
                buf.putShort(((CodeException) value).code);
                return;
            } else if (value instanceof UnitException) {
                buf.putInt(4);
                return;
            } else if (value instanceof MessageException) {
                buf.putInt(5);
                var bytes = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(((MessageException) value).text));
                ShapeModifiers.putLengthPrefixed(bytes, buf, bytes);
                return;
            }
            throw new IllegalStateFailure(false);
        } catch (CharacterCodingException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object read(ByteBuffer buf) {
        return switch (buf.getInt()) {
            case 1 -> new EmptyException();
            case 2 -> {
                // Text variants are read as a 4-byte byte count followed by that many UTF-8 bytes.
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                yield new ValueException(new String(bytes, Charsets.UTF_8));
            }
            case 3 -> new CodeException(
                    buf.getShort()
            );
            case 4 -> new UnitException();
            case 5 -> {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                yield new MessageException(new String(bytes, Charsets.UTF_8));
            }
            // Tags other than 1 to 5 cannot be mapped to a variant, so the read fails.
            default -> throw new RuntimeException(
                    "invalid error enum value, something is very wrong!!"
            );
        };
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
