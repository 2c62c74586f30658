/*
 * Builds one static AesGcmSivVariant when the class loads, from a key string made by XOR-ing two
 * Base64 strings byte by byte and passing the number 6.
 */
package unnamed;

import android.util.Base64;

public abstract class KeyMaterial {
    public static final AesGcmSivVariant variant = new AesGcmSivVariant(xorDecode("xBkDPNxUEiMRX5vPP2wqvCR4Grb8GZQqrKNyC0Y", "xJJNy/vE7or1+IOqpjjgkyRwecE2ZI5OzF6hUm3"), 6);

    private static String xorDecode(String encoded, String maskEncoded) {
        // Flag 3 is NO_PADDING together with NO_WRAP, so both inputs are read unpadded and the
        // result is written on one line without padding.
        byte[] data = Base64.decode(encoded, 3);
        byte[] mask = Base64.decode(maskEncoded, 3);
        byte[] result = new byte[data.length];
        // The mask must be at least as long as the data, or indexing into it throws.
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ mask[i]);
        }
        return Base64.encodeToString(result, 3);
    }
}
