/*
 * Helpers for hex text. One writes chosen bytes of a long into a byte array as lowercase hex digit
 * pairs from the standard library table. The other throws an IllegalArgumentException describing
 * an unexpected character at an index.
 */
package unnamed;

public abstract class ByteEncodingKt {
    // Writes the bytes from startIndex up to endIndex of the value, counted from the most
    // significant byte, as two table characters each.
    public static final void writeLongAsChars(long value, byte[] destination, int offset, int startIndex, int endIndex) {
        // Byte positions count down from 7, the most significant. startIndex 0 and endIndex 8
        // cover positions 7 to 0 and write 16 bytes from offset. If endIndex is not above
        // startIndex, nothing is written.
        int byteIndex = 7 - startIndex;
        int lastByteIndex = 8 - endIndex;
        if (lastByteIndex <= byteIndex) {
            while (true) {
                int current = (int) (value >> (byteIndex << 3) & 0xffL);
                int chars = kotlin.text.HexExtensionsKt.getBYTE_TO_LOWER_CASE_HEX_DIGITS()[current];
                int next = offset + 1;
                // Each table entry packs the first character in bits 8–15 and the second in the
                // low byte.
                destination[offset] = (byte) (chars >> 8);
                offset += 2;
                destination[next] = (byte) chars;
                if (byteIndex == lastByteIndex) {
                    return;
                }
                byteIndex--;
            }
        }
    }

    public static final void throwExpectedChar(int index, String text, String expected) {
        // charAt throws StringIndexOutOfBoundsException instead if index lies outside text.
        throw new IllegalArgumentException(PluralFormatter.buildIndexed(index, "Expected ", expected, " at index ", ", but was '").append(text.charAt(index))
                .append('\'').toString());
    }
}
