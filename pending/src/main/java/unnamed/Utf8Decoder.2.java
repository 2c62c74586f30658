package unnamed;

import android.graphics.PointF;

/** Decodes multi-byte UTF-8 sequences of protocol messages into UTF-16 chars. */
public abstract class Utf8Decoder {
    public static final PathSegment doneResult = new PathSegment(androidx.graphics.path.PathSegment.Type.Done, new PointF[0], 0.0f);
    public static final PathSegment closeResult = new PathSegment(androidx.graphics.path.PathSegment.Type.Close, new PointF[0], 0.0f);

    public static void decodeFourByte(byte first, byte second, byte third, byte fourth, char[] chars, int index) throws DecodeException {
        if (isNotContinuation(second) || (((second + 112) + (first << 28)) >> 30) != 0 || isNotContinuation(third) || isNotContinuation(fourth)) {
            throw new DecodeException("Protocol message had invalid UTF-8.", 0);
        }
        int codePoint = ((first & 7) << 18) | ((second & 63) << 12) | ((third & 63) << 6) | (fourth & 63);
        // Split the supplementary code point into a high and a low surrogate
        chars[index] = (char) ((codePoint >>> 10) + 55232);
        chars[index + 1] = (char) ((codePoint & 1023) + 56320);
    }

    public static void decodeThreeByte(byte first, byte second, byte third, char[] chars, int index) throws DecodeException {
        // Rejects overlong encodings (0xE0) and surrogate code points (0xED)
        if (isNotContinuation(second) || ((first == -32 && second < -96) || ((first == -19 && second >= -96) || isNotContinuation(third)))) {
            throw new DecodeException("Protocol message had invalid UTF-8.", 0);
        }
        chars[index] = (char) (((first & 15) << 12) | ((second & 63) << 6) | (third & 63));
    }

    public static void decodeTwoByte(byte first, byte second, char[] chars, int index) throws DecodeException {
        if (first < -62 || isNotContinuation(second)) {
            throw new DecodeException("Protocol message had invalid UTF-8.", 0);
        }
        chars[index] = (char) (((first & 31) << 6) | (second & 63));
    }

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    public static boolean isNotContinuation(byte b) {
        return b > -65;
    }
}
