// One grain of the ambience synth (a rain drop, a crackle): a short sine whose pitch glides by a factor each sample and whose amplitude decays with a time constant in seconds, at 22050 samples a second.
package unnamed;

public final class Grain {
    public float frequency;
    public final float glide;
    public float amplitude;
    public final float decayRate;
    public float phase;

    public Grain(float frequency, float glide, float amplitude, float decaySeconds) {
        this.frequency = frequency;
        this.glide = glide;
        this.amplitude = amplitude;
        // Per-sample decay factor, as DecayingSineBank works out its decay rates.
        decayRate = (float) Math.exp(-1.0f / (decaySeconds * 22050));
    }

    /** The grain's next sample; then its pitch glides and its amplitude decays. */
    public float nextSample() {
        phase += (float) (6.283185307179586 * frequency / 22050);
        if (phase > 6.2831855f) phase -= 6.2831855f;
        float value = (float) Math.sin(phase) * amplitude;
        frequency *= glide;
        amplitude *= decayRate;
        return value;
    }

    /** nextSample, under the name some generators call it by. */
    public float nextValue() {
        return nextSample();
    }

    /** True once the grain has faded below the level the synth's loop drops its sounds at (0.0004). */
    public boolean isFinished() {
        return amplitude < 0.0004f;
    }

    /** isFinished, under the name some generators call it by. */
    public boolean isExpired() {
        return isFinished();
    }
}
