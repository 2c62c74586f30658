/*
 * UTF-8 helpers over Java strings and byte arrays. encodedUtf8Length sizes a string's encoding,
 * encodeUtf8 writes it into a bounded slice of an array, and isValidUtf8 checks a byte range,
 * calling partialCodePoint when limit cuts a sequence short. Byte tests use signed values, so for
 * example -65 is 0xBF, the highest continuation byte.
 */
package unnamed;

public abstract class Utf8 {
  public static final int ALIGNMENT;

  /**
   * Expects off to point just past the lead byte. That byte is negative at both call sites, which
   * makes every result nonzero, so a truncated sequence makes isValidUtf8 return false.
   * isValidUtf8 leaves at most two remaining bytes, so it never reaches the default case.
   */
  public static int partialCodePoint(byte[] data, int off, int limit) {
    int bytesRemaining = limit - off;
    int byte1 = data[off - 1];

    switch (bytesRemaining) {
      case 0:
        return (byte1 <= -12) ? byte1 : -1;

      case 1:
        int byte2 = data[off];
        if (byte1 <= -12 && byte2 <= -65) {
          return byte1 ^ (byte2 << 8);
        }
        break;

      case 2:
        byte2 = data[off];
        int byte3 = data[off + 1];
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
          return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
        }
        break;

      default:
        throw new AssertionError();
    }

    return -1;
  }

  /**
   * Writes into out starting at offset and returns the index just past the last byte written, not
   * a count. Running out of room throws ArrayIndexOutOfBoundsException, and an unpaired surrogate
   * throws UnpairedSurrogateException.
   */
  public static int encodeUtf8(String in, byte[] out, int offset, int length) {
    int utf16Length = in.length();
    int j = offset;
    int i = 0;
    int limit = offset + length;

    // Copy the leading ASCII run directly.
    while (i < utf16Length && i + j < limit) {
      char c = in.charAt(i);
      if (c >= '\u0080') {
        break;
      }
      out[j + i] = (byte) c;
      i++;
    }
    if (i == utf16Length) {
      return j + utf16Length;
    }
    j += i;
    while (i < utf16Length) {
      char c = in.charAt(i);
      if (c < '\u0080' && j < limit) {
        out[j++] = (byte) c;
      } else if (c < '\u0800' && j <= limit - 2) { // 11 bits, two UTF-8 bytes
        // The cast keeps the low eight bits, so the lead byte is 0xC0 plus the top five bits: 'é'
        // (U+00E9) becomes 0xC3 0xA9.
        out[j++] = (byte) (0xF << 6 | (c >>> 6));
        out[j++] = (byte) (0x80 | (0x3F & c));
      } else if ((c < '\uD800' || '\uDFFF' < c) && j <= limit - 3) {
        // Non-surrogate up to 16 bits, three UTF-8 bytes
        out[j++] = (byte) (0xF << 5 | (c >>> 12));
        out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
        out[j++] = (byte) (0x80 | (0x3F & c));
      } else if (j <= limit - 4) {
        // Surrogate pair, four UTF-8 bytes
        int lowSurrogate;
        // The low surrogate is consumed by ++i below, so the i++ at the end of the loop steps past
        // both halves of the pair.
        if (i + 1 == in.length()) {
          throw new UnpairedSurrogateException(i - 1, utf16Length);
        } else if (!Character.isSurrogatePair(c, (char) (lowSurrogate = in.charAt(++i)))) {
          throw new UnpairedSurrogateException(--i, utf16Length);
        } else {
          int codePoint = Character.toCodePoint(c, (char) lowSurrogate);
          out[j++] = (byte) (0xF << 4 | (codePoint >>> 18));
          out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
          out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
          out[j++] = (byte) (0x80 | (0x3F & codePoint));
        }
      } else {
        if ('\uD800' <= c && c <= '\uDFFF' && (i + 1 == in.length()
            || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
          throw new UnpairedSurrogateException(i, utf16Length);
        }
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
      }
      i++;
    }
    return j;
  }

  public static int encodedUtf8Length(String in) {
    int i = 0;
    int extraLength = 0;
    int utf16Length = in.length();
    // Skip the leading ASCII run.
    while (i < utf16Length && in.charAt(i) < '\u0080') {
      i++;
    }
    int utf8Length = utf16Length;
    // Adds one for each character from U+0080 to U+07FF. At the first character of U+0800 or
    // above, the inner loop finishes the string, adding two for each such character and treating a
    // surrogate pair as one four-byte unit. For "a€" the result is 2 + 2 = 4.
    while (i < utf16Length) {
      char character = in.charAt(i);
      if (character >= '\u0800') {
        int length = in.length();
        for (; i < length; i++) {
          char c = in.charAt(i);
          if (c < '\u0800') {
            extraLength += (0x7f - c) >>> 31;
          } else {
            extraLength += 2;
            if ('\uD800' <= c && c <= '\uDFFF') {
              // Check that we have a well-formed surrogate pair.
              if (Character.codePointAt(in, i) < 1 << 16) {
                throw new UnpairedSurrogateException(i, length);
              }
              i++;
            }
          }
        }
        utf8Length += extraLength;
        break;
      }
      utf8Length += (0x7f - character) >>> 31;
      i++;
    }
    if (utf8Length < utf16Length) {
      throw new IllegalArgumentException(
          "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
    }

    return utf8Length;
  }

  public static boolean isValidUtf8(byte[] data, int off, int limit) {
    while (off < limit && data[off] >= 0) {
      off++;
    }
    if (off >= limit) {
      return true;
    }
    while (off < limit) {
      int byte1 = data[off++];
      if (byte1 >= 0) {
        continue;
      }

      if (byte1 < -32) {
        if (off < limit) {
          if (byte1 >= -62) {
            if (data[off++] > -65) {
              return false;
            }
          } else {
            return false;
          }
        } else {
          return (byte1 == 0);
        }
      } else if (byte1 < -16) {
        if (off < limit - 1) {
          int byte2 = data[off++];
          // The second byte must be a continuation byte. After 0xE0 it must be at least 0xA0,
          // which rejects overlong forms, and after 0xED it must be below 0xA0, which rejects
          // encoded surrogates.
          if (byte2 <= -65
              && (byte1 != -32 || byte2 >= -96)
              && (byte1 != -19 || byte2 < -96)) {
            if (data[off++] > -65) {
              return false;
            }
          } else {
            return false;
          }
        } else {
          return (partialCodePoint(data, off, limit) == 0);
        }
      } else {
        if (off < limit - 2) {
          int byte2 = data[off++];
          int byte3 = data[off++];

          // The shift test rejects code points outside U+10000..U+10FFFF. F0 8F gives (0 + -1) >>
          // 30 = -1 and F4 90 gives 0x40000000 >> 30 = 1, while F0 90 and F4 8F both give 0.
          if (byte2 <= -65 && ((byte1 << 28) + (byte2 - -112)) >> 30 == 0
              && byte3 <= -65 && data[off++] <= -65) {
            continue;
          }
          return false;
        } else {
          return (partialCodePoint(data, off, limit) == 0);
        }
      }
    }
    return true;
  }

  static {
    ALIGNMENT = 0;
    if (Utf8Platform.hasUnsafe && Utf8Platform.hasArrayAccess) {
      int flags = MemoryDefaults.DEFAULT_FLAGS;
    }
  }
}
