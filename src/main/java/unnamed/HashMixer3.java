/*
 * Scrambles an int by multiplying by a constant, rotating left 15 bits, then multiplying again
 * with wrapping overflow.
 */
package unnamed;

public abstract class HashMixer3 {
    public static final Object lock = new Object();
    public static int counter = 0;
    public static boolean initialized = false;

    public static int mixHash(int i) {
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }
}
