/*
 * Holds the UTF-8 bytes of the "-bin" suffix and a byte-wise test for whether one byte array ends
 * with another.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.logging.Logger;

public abstract class BinaryHeaders {
    public static final Logger logger = Logger.getLogger(BinaryHeaders.class.getName());
    public static final byte[] binaryHeaderSuffix;

    static {
        Charset charset = kotlin.text.Charsets.UTF_8;
        binaryHeaderSuffix = "-bin".getBytes(charset);
    }

    public static boolean endsWith(byte[] value, byte[] suffix) {
        int offset = value.length - suffix.length;
        // A value shorter than the suffix makes offset negative and cannot match; an empty suffix
        // gives offset equal to the length, so the loop is skipped and the result is true.
        if (offset < 0) {
            return false;
        }
        // For value "ab-bin" (6 bytes) and the 4-byte suffix, offset is 2, so bytes 2 to 5 are
        // compared with suffix bytes 0 to 3.
        for (int i = offset; i < value.length; i++) {
            byte value_i = value[i];
            if (value_i != suffix[i - offset]) {
                return false;
            }
        }
        return true;
    }
}
