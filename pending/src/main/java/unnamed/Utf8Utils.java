/*
 * UTF-8 helpers built around a processor chosen once at class load. decodeBuffer reads heap
 * buffers through their arrays and, in processor mode 1, decodes direct buffers straight from
 * their memory. encodedLength counts encoded bytes. Small packers fold an incomplete trailing
 * sequence into an int state, with -1 marking malformed bytes. isValidUtf8 delegates to the
 * processor with a starting state of 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Utils {
    public static final Utf8Processor processor;

    static {
        // Mode 1 needs both array and buffer memory access and is never chosen on Android;
        // otherwise mode 0 is used.
        processor = (MemoryAccess.arrayAccessSupported && MemoryAccess.bufferAccessSupported) && !Platform.isAndroid() ? new Utf8Processor(1) : new Utf8Processor(0);
    }

    /**
     * bArr[i - 1] is the lead byte and i2 - i counts the bytes after it, from 0 to 2; any other
     * count throws AssertionError. With no bytes after it, a lead above -12 gives -1, and
     * otherwise the lead itself is returned.
     */
    public static int partialState(byte[] bArr, int i, int i2) {
        byte b = bArr[i - 1];
        switch (i2 - i) {
            case 0:
                return b > -12 ? -1 : b;
            case 1:
                return partialTwoByte(b, bArr[i]);
            case 2:
                return partialThreeByte(b, bArr[i], bArr[i + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static String decodeBuffer(ByteBuffer byteBuffer, int i, int i2) throws ParseException2 {
        Utf8Processor utf8Processor = Utf8Utils.processor;
        String result;
        // Heap buffers decode from their backing array, with i shifted by arrayOffset so the index
        // stays relative to the buffer.
        if (byteBuffer.hasArray()) {
            int arrayOffset = byteBuffer.arrayOffset();
            result = utf8Processor.decodeUtf8(byteBuffer.array(), arrayOffset + i, i2);
        } else if (byteBuffer.isDirect()) {
            switch (utf8Processor.mode) {
                case 0:
                    // Direct buffers in mode 0, and buffers that are neither heap-backed nor
                    // direct, take the default path.
                    result = Utf8Processor.decodeBufferDefault(byteBuffer, i, i2);
                    break;
                default: {
                    // One OR catches a negative value among i, i2 and the room left. For example,
                    // limit 10 with i 4 and i2 8 gives 10-4-8 = -2, so it throws.
                    if ((i | i2 | byteBuffer.limit() - i - i2) < 0) {
                        throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d",
                                Integer.valueOf(byteBuffer.limit()), Integer.valueOf(i), Integer.valueOf(i2)));
                    }
                    // Decode straight from the direct buffer's memory.
                    long address = MemoryAccess.accessor.getLong(byteBuffer, MemoryAccess.bufferAddressOffset) + i;
                    long end = i2 + address;
                    // Allocating i2 chars is always enough, since each byte yields at most one
                    // char and a four-byte sequence yields only two.
                    char[] chars = new char[i2];
                    int count = 0;
                    // Leading ASCII bytes.
                    while (address < end) {
                        byte b = MemoryAccess.accessor.getByte(address);
                        if (!ByteDecoding.isOneByte(b)) {
                            break;
                        }
                        address += 1L;
                        chars[count] = (char) b;
                        count++;
                    }
                    // ASCII runs are copied in an inner loop. Otherwise the signed lead byte
                    // selects the sequence length, and invalidUtf8 is thrown when the remaining
                    // bytes cannot complete it.
                    while (address < end) {
                        long next = address + 1L;
                        RawMemory memory = MemoryAccess.accessor;
                        byte b = memory.getByte(address);
                        if (ByteDecoding.isOneByte(b)) {
                            int pos = count + 1;
                            chars[count] = (char) b;
                            while (next < end) {
                                byte b1 = MemoryAccess.accessor.getByte(next);
                                if (!ByteDecoding.isOneByte(b1)) {
                                    break;
                                }
                                next += 1L;
                                chars[pos] = (char) b1;
                                pos++;
                            }
                            count = pos;
                            address = next;
                            continue;
                        }
                        // A lead below -32 (0xE0 unsigned) starts a two-byte sequence, so one more
                        // byte must remain.
                        if (b < -32) {
                            if (next >= end) {
                                throw ParseException2.invalidUtf8();
                            }
                            address += 2L;
                            ByteDecoding.handleTwoBytes(b, memory.getByte(next), chars, count);
                            count++;
                            continue;
                        }
                        // A lead below -16 (0xF0 unsigned) starts a three-byte sequence; next >=
                        // end - 1 means fewer than two bytes remain.
                        if (b < -16) {
                            if (next >= end - 1L) {
                                throw ParseException2.invalidUtf8();
                            }
                            long third = address + 2L;
                            byte b1 = memory.getByte(next);
                            address += 3L;
                            ByteDecoding.handleThreeBytes(b, b1, memory.getByte(third), chars, count);
                            count++;
                            continue;
                        }
                        // Any other lead starts a four-byte sequence that needs three more bytes
                        // and decodes to a surrogate pair, hence count += 2.
                        if (next >= end - 2L) {
                            throw ParseException2.invalidUtf8();
                        }
                        byte b1 = memory.getByte(next);
                        long fourth = address + 3L;
                        byte b2 = memory.getByte(address + 2L);
                        address += 4L;
                        ByteDecoding.handleFourBytes(b, b1, b2, memory.getByte(fourth), chars, count);
                        count += 2;
                    }
                    result = new String(chars, 0, count);
                    break;
                }
            }
        } else {
            result = Utf8Processor.decodeBufferDefault(byteBuffer, i, i2);
        }
        return result;
    }

    // Computes the UTF-8 encoded length of the string; throws on unpaired surrogates.
    public static int encodedLength(String str) {
        int length = str.length();
        int extra = 0;
        int i;
        // Skips the ASCII prefix, whose chars take one byte each and are already counted in total
        // = length.
        for (i = 0; i < length && str.charAt(i) < '\u0080'; i++) {}
        int total = length;
        while (i < length) {
            char charAt = str.charAt(i);
            if (charAt < '\u0800') {
                // (127 - c) >>> 31 is 1 when c exceeds 127 and 0 otherwise, which adds the second
                // byte of a two-byte char. For example, "é" totals 2.
                total += (127 - charAt) >>> 31;
                i++;
                continue;
            }
            int fullLength = str.length();
            for (; i < fullLength; i++) {
                char charAt2 = str.charAt(i);
                if (charAt2 < '\u0800') {
                    extra += (127 - charAt2) >>> 31;
                } else {
                    // Chars from 0x800 up take three bytes, two more than the base count, so "€"
                    // totals 3. A valid surrogate pair adds 2 and skips its low half, giving 4
                    // bytes for its two chars.
                    extra += 2;
                    if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                        // A surrogate that doesn't begin a valid pair makes codePointAt return
                        // that lone char, which is below 65536, so the method throws
                        // SurrogateException.
                        if (Character.codePointAt(str, i) < 65536) {
                            throw new SurrogateException(i, fullLength);
                        }
                        i++;
                    }
                }
            }
            total += extra;
            break;
        }
        // A total smaller than length can only come from int overflow; the message adds 2^32 to
        // report the true count.
        if (total >= length) {
            return total;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
    }

    /**
     * Returns -1 unless the lead is at most -12 and the continuation at most -65 (0xBF unsigned).
     * Otherwise it XORs the lead with the continuation shifted left by 8.
     */
    public static int partialTwoByte(int i, int i2) {
        return (i > -12 || i2 > -65) ? -1 : i ^ (i2 << 8);
    }

    /**
     * Applies the same checks to two continuation bytes, XORing in the third byte shifted left by
     * 16.
     */
    public static int partialThreeByte(int i, int i2, int i3) {
        return (i <= -12 && i2 <= -65 && i3 <= -65) ? (i ^ (i2 << 8)) ^ (i3 << 16) : -1;
    }

    /**
     * True only when the processor's scan, starting from state 0, returns 0.
     */
    public static boolean isValidUtf8(byte[] bArr, int i, int i2) {
        return processor.partialIsValidUtf8(0, bArr, i, i2) == 0;
    }
}
