/*
 * Scrambles an int by multiplying, rotating left fifteen bits, then multiplying again.
 */
package unnamed;

public abstract class HashMixer {

    public static int mix(int i10) {
        return Integer.rotateLeft((int) (i10 * (-862048943)), 15) * 461845907;
    }
}
