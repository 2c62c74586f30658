package unnamed;

public abstract class HashMixer2 {
    // Murmur3-style mixing of a single int
    public static int mixHash(int value) {
        // Java int multiplication wraps on overflow, and the mix relies on that.
        value = Integer.rotateLeft(value * -862048943, 15) * 461845907;
        return value;
    }
}
