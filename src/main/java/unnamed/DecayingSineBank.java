package unnamed;

import java.util.Arrays;

/**
 * A bank of sine voices whose amplitudes decay exponentially, one voice per
 * entry of the parallel frequency, amplitude and decay-time arrays.
 */
public final class DecayingSineBank {
    public int sampleCount;
    public final float[] frequencies;
    public final float phaseIncrement;
    public final float[] phases;
    public final float[] amplitudes;
    public final float[] decayRates;

    public DecayingSineBank(float[] frequencies, float[] amplitudes, float[] decayTimeSecondsArray) {
        this.frequencies = frequencies;
        // Phase advance per sample at a rate of 22050 samples per second.
        phaseIncrement = (float) (6.283185307179586 / 22050);
        phases = new float[frequencies.length];
        this.amplitudes = Arrays.copyOf(amplitudes, amplitudes.length);
        int length = decayTimeSecondsArray.length;
        float[] rates = new float[length];
        for (int i = 0; i < length; i++) {
            rates[i] = (float) Math.exp(-1.0F / (decayTimeSecondsArray[i] * 22050));
        }
        decayRates = rates;
    }

    /**
     * Advances the voices by one sample and returns their sum, faded in over
     * the first 90 samples.
     */
    public final float nextSample() {
        float envelope = RangeUtils.coerceAtMost(++this.sampleCount / 90.0F, 1.0F);
        float[] frequencies = this.frequencies;
        int length = frequencies.length;
        float output = 0.0F;
        for (int i = 0; i < length; i++) {
            float[] phases = this.phases;
            float phase = frequencies[i] * phaseIncrement + phases[i];
            phases[i] = phase;
            if (phase > 6.2831855F) {
                phases[i] = phase - 6.2831855F;
            }
            float sine = (float) Math.sin(phases[i]);
            float[] amplitudes = this.amplitudes;
            float amplitude = amplitudes[i];
            output += sine * amplitude;
            amplitudes[i] = amplitude * this.decayRates[i];
        }
        return output * envelope;
    }
}
