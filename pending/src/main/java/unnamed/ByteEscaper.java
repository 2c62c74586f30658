/*
 * Escapes each byte of a protobuf ByteString into text styled like a C quoted literal. Double
 * quote, apostrophe and backslash get a leading backslash, and bytes 7 to 13 get letter escapes.
 * Other printable ASCII passes through, and every remaining byte becomes a three-digit octal
 * escape.
 */
package unnamed;

public abstract class ByteEscaper {

  public static final JsonCodec escaper = new JsonCodec(13);

  public static String escapeBytes(com.google.protobuf.ByteString input) {
    // The capacity is only a starting size, since escapes add up to three chars per byte.
    var sb = new StringBuilder(input.size());
    var i = 0;
    while (i < input.size()) {
      var b = input.byteAt(i);
      if (b == 34) {
        sb.append("\\\"");
      } else if (b != 39) {
        if (b != 92) {
          switch (b) {
            case 7:
              sb.append("\\a");
              break;
            case 8:
              sb.append("\\b");
              break;
            case 9:
              sb.append("\\t");
              break;
            case 10:
              sb.append("\\n");
              break;
            case 11:
              sb.append("\\v");
              break;
            case 12:
              sb.append("\\f");
              break;
            case 13:
              sb.append("\\r");
              break;
            default:
              // A Java byte is signed, so bytes 0x80 to 0xFF are negative here, fail this range
              // check and go to octal.
              if (b >= 32 && b <= 126) {
                sb.append((char) b);
              } else {
                // Non-printable bytes are written as a three-digit octal escape.
                sb.append('\\');
                // The mask keeps only the top two of the byte's low eight bits, so a sign-extended
                // negative byte still gives a digit 0 to 3; for example, 0xFF (-1) gives \377.
                sb.append((char) ((b >>> 6 & 0x3) + 48));
                sb.append((char) ((b >>> 3 & 0x7) + 48));
                sb.append((char) ((b & 0x7) + 48));
              }
          }
        } else {
          sb.append("\\\\");
        }
      } else {
        sb.append("\\'");
      }
      ++i;
    }
    return sb.toString();
  }
}
