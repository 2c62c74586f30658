package unnamed;

/**
 * Block mixing step of the 32-bit MurmurHash3 algorithm.
 */
public abstract class Murmur3Hash {
    /**
     * Takes 32-bit k and yields 32-bit k.
     */
    public static int mixK1(int k1) {
        // The multiplication wraps modulo 2^32 through int overflow, which the mixing relies on.
        int k12 = (int) (k1 * -862048943);
        int k13 = Integer.rotateLeft(k12, 15);
        return (int) (k13 * 461845907);
    }
}
