/*
 * Serializes a ParticipantRole as its name followed by its variant, and reads the same layout
 * back. The name is a 4-byte length followed by UTF-8 bytes. The variant is written through
 * ErrorConverter and read here as a 4-byte tag from 1 to 9: tags 1 to 8 map to shared singleton
 * instances, and tag 9 carries its own length-prefixed string. read must take the fields in the
 * order write emits them.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import unnamed.BoolVariant;
import unnamed.BytesVariant;
import kotlin.text.Charsets;
import unnamed.DefaultInstance;
import unnamed.DefaultSingleton;
import unnamed.DefaultSingleton2;
import unnamed.DoubleVariant;
import unnamed.EmptyBase;
import unnamed.ParticipantRole;
import unnamed.ShapeModifiers;
import unnamed.ShortVariant;
import unnamed.StringVariant;
import unnamed.LongVariant;
import uniffi.livekit_datatrack.ErrorConverter;

public final class TaggedValueConverter implements FfiConverter {
    public static final TaggedValueConverter INSTANCE = new TaggedValueConverter();

    @Override
    public final long allocationSize(Object obj) {
        ParticipantRole participantRole = (ParticipantRole) obj;
        // Upper bound for the name: each UTF-16 char needs at most 3 UTF-8 bytes, plus 4 for the
        // length prefix. Example: "Bob" reserves 3*3+4 = 13 bytes, although it encodes to 3+4 = 7.
        long nameSize = participantRole.name.length() * 3L + 4L;
        // The variant is sized by ErrorConverter, the same converter that write uses for it.
        return ErrorConverter.allocationSize(participantRole.variant) + nameSize;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        try {
            ParticipantRole participantRole = (ParticipantRole) obj;
            CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
            // REPORT makes encode throw CharacterCodingException on malformed input, such as an
            // unpaired surrogate, instead of replacing it.
            newEncoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encode = newEncoder.encode(CharBuffer.wrap(participantRole.name));
            ShapeModifiers.putLengthPrefixed(encode, byteBuffer, encode);
            // The variant goes after the name; read relies on this order.
            ErrorConverter.write(participantRole.variant, byteBuffer);
        } catch (Throwable thrown) {
            // The checked coding exception, like any other throwable, is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ParticipantRole read(ByteBuffer byteBuffer) {
        // A negative length throws NegativeArraySizeException, and a length beyond the remaining
        // bytes makes get throw BufferUnderflowException.
        byte[] bArr = new byte[byteBuffer.getInt()];
        byteBuffer.get(bArr);
        Charset charset = Charsets.UTF_8;
        // The String constructor replaces malformed UTF-8 with the replacement character instead
        // of failing, unlike the strict encoder in write.
        String str = new String(bArr, charset);
        EmptyBase emptyBase;
        int i = byteBuffer.getInt();
        switch (i) {
            case 1:
                emptyBase = BoolVariant.INSTANCE;
                break;
            case 2:
                emptyBase = DefaultSingleton.INSTANCE;
                break;
            case 3:
                emptyBase = ShortVariant.INSTANCE;
                break;
            case 4:
                emptyBase = DefaultSingleton2.INSTANCE;
                break;
            case 5:
                emptyBase = LongVariant.INSTANCE;
                break;
            case 6:
                emptyBase = DefaultInstance.INSTANCE;
                break;
            case 7:
                emptyBase = DoubleVariant.INSTANCE;
                break;
            case 8:
                emptyBase = BytesVariant.INSTANCE;
                break;
            case 9:
                // Tag 9 is the only variant with a payload: a second length-prefixed UTF-8 string,
                // decoded the same way as the name.
                byte[] bArr2 = new byte[byteBuffer.getInt()];
                byteBuffer.get(bArr2);
                emptyBase = new StringVariant(new String(bArr2, charset));
                break;
            default:
                // Tag 0, negative tags and tags above 9 are rejected here, after the name bytes
                // have already been consumed.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
        ParticipantRole participantRole = new ParticipantRole();
        participantRole.name = str;
        participantRole.variant = emptyBase;
        return participantRole;
    }

    // Rethrows a checked exception (e.g. from the charset encoder) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure the cast to T is unchecked, so the original throwable is thrown as it is;
        // the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
