/*
 * Produces one sample per call at 22050 Hz, looping a 66 bpm period, and mixes 55 Hz pulsed tone
 * with smoothed random noise.
 */
package unnamed;

// Two decaying pulses per period shape a sine tone; low-passed noise is mixed in.
public final class BuzzSynth implements NoiseSource {
    public int tick = 0;
    public float phase = 0f;
    public final int periodSamples;
    public final float phaseStep;
    public final SynthRandom envelope = new SynthRandom(79);
    public final SmoothedFloat filter =
            new SmoothedFloat(SmoothingMath.dampingFactor(300f, 22050));

    public BuzzSynth() {
        float bpm = 66f;
        // 22050 * 60 / 66 truncates to a period of 20045 samples.
        periodSamples = (int) (22050 * 60f / bpm);
        phaseStep = (float) (2.0 * Math.PI / 22050);
    }

    public static final float pulseAt(int t, BuzzSynth shape, int start, float gain) {
        int n = t - start;
        // Each pulse lasts at most 3675 samples, one sixth of a second.
        if (n < 0 || n > 3675) return 0f;
        float sec = -((float) n / 22050);
        // A fast 400 per second rise multiplies a slower 28 per second decay, so each pulse starts
        // at zero and then fades.
        return gain * (float) Math.exp(28f * sec) * (1f - (float) Math.exp(400f * sec));
    }

    @Override
    public final float next() {
        tick++;
        int t = tick % periodSamples;
        float pulse = pulseAt(t, this, 0, 1f)
                + pulseAt(t, this, (int) (22050 * 0.28f), 0.7f);
        phase += phaseStep * 55f;
        // Wrapping keeps the phase small so float precision holds over long runs.
        if (phase > 2.0 * Math.PI) phase -= (float) (2.0 * Math.PI);
        float tone = pulse * (float) Math.sin(phase) * 0.8f;
        float noise = filter.step(envelope.nextFloat()) * 0.25f;
        return tone + noise;
    }
}
