/*
 * Sizes and writes an error value for the native side as a 4-byte tag chosen by its runtime class.
 * The tags run from 1 through 9 in the order of the instanceof checks in write. Only
 * StringVariant, tag 9, carries data, a UTF-8 string; the other eight variants are tag-only. Any
 * other subtype makes both methods throw IllegalStateFailure.
 */
package uniffi.livekit_datatrack;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.DefaultInstance;
import unnamed.DefaultSingleton;
import unnamed.DefaultSingleton2;
import unnamed.BoolVariant;
import unnamed.BytesVariant;
import unnamed.DoubleVariant;
import unnamed.EmptyBase;
import unnamed.IllegalStateFailure;
import unnamed.LongVariant;
import unnamed.ShapeModifiers;
import unnamed.ShortVariant;
import unnamed.StringVariant;

public abstract class ErrorConverter implements Converter {
    public static long allocationSize(EmptyBase obj) {
        if ((obj instanceof BoolVariant)
            || (obj instanceof DefaultSingleton)
            || (obj instanceof ShortVariant)
            || (obj instanceof DefaultSingleton2)
            || (obj instanceof LongVariant)
            || (obj instanceof DefaultInstance)
            || (obj instanceof DoubleVariant)
            || (obj instanceof BytesVariant)) {
            // Tag-only variants need just the 4-byte tag.
            return 4L;
        }
        if (!(obj instanceof StringVariant)) {
            throw new IllegalStateFailure(false);
        }
        // Covers the tag, the length, and at most 3 bytes per char. "abc" reserves 17 bytes even
        // though it encodes to 3.
        return (8L + (((StringVariant) obj).value.length() * 3L));
    }

    public static void write(EmptyBase obj, ByteBuffer buf) throws CharacterCodingException {
        if (obj instanceof BoolVariant) {
            buf.putInt(1);

        } else if (obj instanceof DefaultSingleton) {
            buf.putInt(2);

        } else if (obj instanceof ShortVariant) {
            buf.putInt(3);

        } else if (obj instanceof DefaultSingleton2) {
            buf.putInt(4);

        } else if (obj instanceof LongVariant) {
            buf.putInt(5);

        } else if (obj instanceof DefaultInstance) {
            buf.putInt(6);

        } else if (obj instanceof DoubleVariant) {
            buf.putInt(7);

        } else if (obj instanceof BytesVariant) {
            buf.putInt(8);

        } else if (obj instanceof StringVariant) {
            // Only this branch writes past the tag, which matches the larger size allocationSize
            // reserves for it.
            buf.putInt(9);

            // Malformed input makes encode throw CharacterCodingException, which is why write
            // declares it.
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuf = encoder.encode(CharBuffer.wrap(((StringVariant) obj).value));
            ShapeModifiers.putLengthPrefixed(byteBuf, buf, byteBuf);
        } else {
            throw new IllegalStateFailure(false);
        }
    }
}
