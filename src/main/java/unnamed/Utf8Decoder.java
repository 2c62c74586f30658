/*
 * Decodes single UTF-8 sequences of two, three or four bytes into chars at a given array position,
 * throwing ParseException2 on any malformed, overlong, surrogate or out-of-range input. The caller
 * chooses the decoder from the lead byte and must leave room in the array: one char for short
 * forms, two for the four-byte form. The class also holds two shared path-segment constants, Done
 * and Close, each with no points and a zero float.
 */
package unnamed;

import android.graphics.PointF;

public abstract class Utf8Decoder {
    /**
     * Both segments share these instances rather than being created per use.
     */
    public static final PathSegment doneResult = new PathSegment(androidx.graphics.path.PathSegment.Type.Done, new PointF[0], 0.0f);
    public static final PathSegment closeResult = new PathSegment(androidx.graphics.path.PathSegment.Type.Close, new PointF[0], 0.0f);

  /** Returns whether the byte is not a valid continuation of the form '10XXXXXX'. */
  public static boolean isMalformed(byte b) {
    // Bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65; any byte above -65 is
    // not a continuation.
    return b > (byte) 0xBF;
  }

  public static boolean isAscii(byte b) {
    // Non-negative signed bytes are exactly 0x00 to 0x7F, the one-byte range.
    return b >= 0;
  }

  public static void decodeTwoByte(byte byte1, byte byte2, char[] resultArr, int resultPos)
      throws ParseException2 {
    if (byte1 < (byte) 0xC2) {
      // Simultaneously checks for illegal trailing-byte in leading position (<= '11000000') and
      // overlong 2-byte, '11000000' is overlong.
      throw ParseException2.invalidUtf8();
    }
    if (isMalformed(byte2)) {
      throw ParseException2.invalidUtf8();
    }
    // For example C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
    resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
  }

  public static void decodeThreeByte(
      byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) throws ParseException2 {
    // After E0, a second byte below A0 would be overlong; after ED, one at or above A0 would
    // encode a surrogate in D800 to DFFF.
    if (isMalformed(byte2)
        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
        || isMalformed(byte3)) {
      throw ParseException2.invalidUtf8();
    }
    // For example E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
    resultArr[resultPos] =
        (char) ((byte1 & 0x0F) << 12 | (byte2 & 0x3F) << 6 | (byte3 & 0x3F));
  }

  public static void decodeFourByte(
      byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos)
      throws ParseException2 {
    if (isMalformed(byte2)
        // Check that 1 <= plane <= 16.
        || (((byte1 << 28) + (byte2 + 0x70)) >> 30) != 0
        || isMalformed(byte3)
        || isMalformed(byte4)) {
      throw ParseException2.invalidUtf8();
    }
    int codepoint =
        ((byte1 & 0x07) << 18) | ((byte2 & 0x3F) << 12) | ((byte3 & 0x3F) << 6) | (byte4 & 0x3F);
    // Splits the code point into a surrogate pair; for example F0 9F 98 80 gives 0x1F600, high
    // 0x7D + 0xD7C0 = 0xD83D.
    resultArr[resultPos] = (char) ((codepoint >>> 10) + (Character.MIN_HIGH_SURROGATE - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10)));
    // Low surrogate is 0x200 + 0xDC00 = 0xDE00 for that example; this second write is why the
    // array needs two free slots.
    resultArr[resultPos + 1] = (char) ((codepoint & 0x3ff) + Character.MIN_LOW_SURROGATE);
  }
}
