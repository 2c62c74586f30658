/*
 * Converts a list of StringPair to and from its buffer form: a 4-byte count, then each key and
 * value as a 4-byte byte length followed by UTF-8 bytes. allocationSize gives an upper bound. read
 * rebuilds the pairs in order, and writeStringPairs is also used directly by PayloadConverter for
 * HTTP headers. Strings that cannot be encoded make the write fail instead of being altered.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;
import unnamed.CountEntry;
import kotlin.collections.CollectionsKt;
import unnamed.SampleMath;
import unnamed.ShapeModifiers;
import unnamed.StringPair;

public final class StringPairListConverter implements FfiConverter {
    public static final StringPairListConverter INSTANCE = new StringPairListConverter();

    @SuppressWarnings("unchecked")
    @Override
    public long allocationSize(
            Object value
    ) {
        long sizeForLength = 4L;
        Iterable<StringPair> items = (List<StringPair>) value;
        ArrayList<CountEntry> itemSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (StringPair it : items) {
            // A pair reserves 3 bytes per char plus 4 for each length, so [("a","bc")] needs at
            // most 4 + 7 + 10 = 21 bytes.
            long keySize = it.key.length() * 3L + 4L;
            itemSizes.add(new CountEntry(it.value.length() * 3L + 4L + keySize));
        }
        long sizeForItems = SampleMath.sum(itemSizes);
        return sizeForItems + sizeForLength;
    }

    @Override
    public Object read(ByteBuffer buf) {
        // The count read here sets both the initial capacity and the number of key and value reads
        // that follow.
        int len = buf.getInt();
        ArrayList<StringPair> result = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            byte[] k = new byte[buf.getInt()];
            buf.get(k);
            String key = new String(k, Charsets.UTF_8);
            byte[] v = new byte[buf.getInt()];
            buf.get(v);
            String value = new String(v, Charsets.UTF_8);
            StringPair pair = new StringPair(key, value);
            result.add(pair);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
            Object value,
            ByteBuffer buf
    ) {
        writeStringPairs((List<StringPair>) value, buf);
    }


    /**
     * Writes the count, then each key and value in list order, which is the same layout that read
     * expects.
     */
    public static void writeStringPairs(
            List<StringPair> value,
            ByteBuffer buffer
    ) {
        try {
            buffer.putInt(value.size());
            for (StringPair it : value) {
                // The encoder reports malformed input, so a string that cannot be encoded throws
                // CharacterCodingException, which is rethrown unchecked.
                var keyBytes = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(it.key));
                // limit() is the encoded byte count, not the char count, which is why it is used
                // as the length prefix.
                buffer.putInt(keyBytes.limit());
                buffer.put(keyBytes);
                var valueBytes = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(it.value));
                ShapeModifiers.putLengthPrefixed(valueBytes, buffer, valueBytes);
            }
        } catch (CharacterCodingException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
