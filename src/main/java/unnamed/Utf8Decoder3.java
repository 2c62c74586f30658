/*
 * Decodes single UTF-8 sequences of two, three or four bytes into UTF-16 chars at a given array
 * position, throwing IllegalArgumentException on a bad lead or continuation byte. Callers choose
 * the method by the lead byte. The four-byte form writes two chars, so resultArr needs room at
 * resultPos + 1.
 */
package unnamed;

public abstract class Utf8Decoder3 {

    public static void decodeThreeByte(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) {
        // Rejects overlong encodings (0xE0 lead) and surrogate code points (0xED lead)
        if (isMalformed(byte2)
                || (byte1 == -32 && byte2 < -96)
                || (byte1 == -19 && byte2 >= -96)
                || isMalformed(byte3)) {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
        // Takes 4 bits from the lead and 6 from each continuation; bytes E2 82 AC give 0x2000 |
        // 0x80 | 0x2C = 0x20AC.
        resultArr[resultPos] = (char)((byte1 & 15) << 12 | (byte2 & 63) << 6 | byte3 & 63);
    }

    public static void decodeFourByte(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos) {
        // The shift test bounds the second byte by the lead. Lead F0 (-16) makes byte1 << 28 zero,
        // so byte2 must be at least 0x90 (-112). Lead F4 (-12) adds 2^30, so byte2 must stay below
        // 0x90. Leads F5 and up always fail. This rejects overlong forms and values above
        // U+10FFFF.
        if (!isMalformed(byte2) && byte2 + 112 + (byte1 << 28) >> 30 == 0 && !isMalformed(byte3) && !isMalformed(byte4)) {
            int codepoint = (byte1 & 7) << 18 | (byte2 & 63) << 12 | (byte3 & 63) << 6 | byte4 & 63;
            // Split the supplementary code point into a surrogate pair
            resultArr[resultPos] = (char)((codepoint >>> 10) + '\ud7c0');
            resultArr[resultPos + 1] = (char)((codepoint & 1023) + '\udc00');
        } else {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
    }

    public static void decodeTwoByte(byte byte1, byte byte2, char[] resultArr, int resultPos) {
        // Leads below -62 (0xC2) are rejected, which excludes the overlong C0 and C1 and any
        // continuation byte. For a valid pair, C3 A9 gives (3 << 6) | 0x29 = 0xE9.
        if (byte1 < -62) {
            throw new IllegalArgumentException("Invalid UTF-8: Illegal leading byte in 2 bytes utf");
        } else if (isMalformed(byte2)) {
            throw new IllegalArgumentException("Invalid UTF-8: Illegal trailing byte in 2 bytes utf");
        } else {
            resultArr[resultPos] = (char)((byte1 & 31) << 6 | byte2 & 63);
        }
    }

    /**
     * Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65
     * cannot be one.
     */
    public static boolean isMalformed(byte value) {
        return value > -65;
    }
}
