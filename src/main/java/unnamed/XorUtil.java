package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public abstract class XorUtil {
    public static final HealthInsightsHelper emptyArray = new HealthInsightsHelper(20);

    /** Writes x xor y onto output buffer. */
    public static final void xorInto(ByteBuffer output, ByteBuffer x, ByteBuffer y, int l) {
        if (l < 0
                || x.remaining() < l
                || y.remaining() < l
                || output.remaining() < l) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor "
                    + "result in out-of-bond accesses.");
        }
        for (int i = 0; i < l; i++) {
            output.put((byte) (x.get() ^ y.get()));
        }
    }

    /**
     * @param offset start offset of x
     */
    public static final byte[] xorRange(int offset, int length,
                                      byte[] x /* start from {@offset} */,
                                      byte[] y) {
        if (length < 0 || x.length - length < offset || y.length - length < 0) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor "
                    + "result in out-of-bond accesses.");
        }
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) (x[i + offset] ^ y[i]);
        }
        return out;
    }

    /** Returns the xor of two byte arrays. */
    public static final byte[] xorBytes(byte[] x, byte[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return xorRange(0, x.length, x, y);
    }

    /**
     * Returns the concatenation of the input byte arrays.
     *
     * @throws GeneralSecurityException if the total length of the byte arrays is greater than {@code
     *     Integer.MAX_VALUE}.
     */
    public static byte[] concatBytes(byte[]... chunks) throws GeneralSecurityException {
        int length = 0;
        for (byte[] chunk : chunks) {
            if (length > Integer.MAX_VALUE - chunk.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            length += chunk.length;
        }

        byte[] output = new byte[length];
        int copied = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, output, copied, chunk.length);
            copied += chunk.length;
        }

        return output;
    }
}
