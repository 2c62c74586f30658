// The ambience synth's soft pad (Narrator.PAD): the faith mixer's choir chord (AudioSynthTask's fifth sound) at the synth's 22050 samples a second, mono.
package unnamed;

public final class PadSource implements NoiseSource {
    public int sampleIndex;
    public float smoothed;

    @Override
    public final float next() {
        double t = (double) sampleIndex++ / 22050;
        // A 0.09 Hz swell between 0.5 and 1.0 over a 110/164.81/220.5/277.18 Hz chord, smoothed by 0.2 a sample.
        double swell = Math.sin(t * 2 * 3.141592653589793d * 0.09d) * 0.25d + 0.75d;
        double chord = Math.sin(t * 2 * 3.141592653589793d * 110.0d) * 0.4d
            + Math.sin(t * 2 * 3.141592653589793d * 164.81d) * 0.3d
            + Math.sin(t * 2 * 3.141592653589793d * 220.5d) * 0.22d
            + Math.sin(t * 2 * 3.141592653589793d * 277.18d) * 0.12d;
        smoothed = MathOps.scaleDifference((float) chord, smoothed, 0.2f, smoothed);
        return smoothed * (float) swell * 0.32f;
    }
}
