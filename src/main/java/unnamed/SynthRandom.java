// The ambience synth's seeded random: each generator seeds its own, so it plays the same noise and grains every run.
package unnamed;

import java.util.Random;

public final class SynthRandom extends Random {

    public SynthRandom(int seed) {
        super(seed);
    }

    /** White noise, uniform in [-1, 1). */
    public float nextNoise() {
        return nextFloat() * 2f - 1f;
    }

    /** The white noise, under the name some generators call it by. */
    public float nextSample() {
        return nextNoise();
    }

    /** The white noise, under the name some generators call it by. */
    public float nextJitter() {
        return nextNoise();
    }

    /** True with probability p. */
    public boolean chance(float p) {
        return nextFloat() < p;
    }

    /** Uniform in [from, until). */
    public float between(float from, float until) {
        return from + (until - from) * nextFloat();
    }

    /** Uniform in [from, until), as between. */
    public float range(float from, float until) {
        return between(from, until);
    }
}
