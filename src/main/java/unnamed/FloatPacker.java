/*
 * Packs two floats into one long, the first float's raw bits high and the second's low.
 */
package unnamed;

public abstract class FloatPacker {
    public static long pack(float f, float f2) {
        // Masking the second value keeps its sign bit from filling the upper 32 bits.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }
}
