/*
 * Holds a NoiseType, several tuning fields and a seed derived from the type's name length, so a
 * name of length 5 gives 5 * 7919 + 13 = 39608.
 */
package unnamed;

public final class LcgRandom {
   public final NoiseType noiseType;
   public volatile float progress;
   public int seed;
   public float offsetX;
   public float offsetY;
   public float minValue;
   public float maxValue;
   public float velocity;
   public double stiffness;
   public double mass;
   public double rate;

   public LcgRandom(NoiseType type) {
        noiseType = type;
        seed = type.name().length() * 7919 + 13;
        mass = 99.0;
        rate = 6.0;
    }

   // Linear congruential step, scaled by Integer.MAX_VALUE
   public final float nextFloat() {
        seed = seed * 1664525 + 1013904223;
        // Int overflow wraps the seed, so results run roughly from -1 to 1.
        return (float) seed / (float) Integer.MAX_VALUE;
    }
}
