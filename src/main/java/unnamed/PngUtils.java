/*
 * Returns true only for arrays of 9 to 400000 bytes whose first eight bytes match the fixed values
 * checked in order; a null array throws.
 */
package unnamed;

public abstract class PngUtils {
    public static boolean isPng(byte[] bytes) {
        int length = bytes.length;
        return 9 <= length && length < 400001 && bytes[0] == -119 && bytes[1] == 80 && bytes[2] == 78 && bytes[3] == 71 && bytes[4] == 13 && bytes[5] == 10 && bytes[6] == 26 && bytes[7] == 10;
    }
}
