/*
 * Noise generator that returns one float per call. Random noise passes through two filter stages
 * and is scaled by a repeating envelope, then a small jitter term is added.
 */
package unnamed;

public final class WaveformSource implements NoiseSource {
    public int sampleIndex;
    public final SynthRandom noiseGen = new SynthRandom(67);
    public final OnePoleHighPass lowPass = new OnePoleHighPass(SmoothingMath.dampingFactor(1500.0f, 22050));
    public final SmoothedFloat bandPass = new SmoothedFloat(SmoothingMath.dampingFactor(7000.0f, 22050));

    @Override
    public final float next() {
        float windSample;
        int index = ++this.sampleIndex;
        // Half-sine envelope repeating every 1.6 s at 22050 Hz.
        float period = 22050 * 1.6f;
        windSample = (float) Math.sin((float) (index % (int) period / period * 3.141592653589793));
        float windNorm = this.noiseGen.nextSample();
        // The squared half-sine runs 0..1, so the gain swings from 0.35 to 1.0 before the 0.75
        // scale: 0.2625 at the trough and 0.75 at the peak.
        float windSamp = 0.75f * (((windSample * windSample * 0.65f) + 0.35f) * bandPass.step(this.lowPass.process(windNorm)));
        return windSamp + (0.04f * this.noiseGen.nextJitter());
    }
}
