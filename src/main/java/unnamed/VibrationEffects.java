/*
 * Builds Android vibration effects: a 300 ms one-shot at the default amplitude, and waveforms from
 * timings, optionally with per-step amplitudes. The repeat index of -1 makes each waveform play
 * once.
 */
package unnamed;

import android.os.VibrationEffect;

public abstract class VibrationEffects {

    public static VibrationEffect defaultVibration() {
        return VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect waveformVibration(long[] timings) {
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static VibrationEffect amplitudeWaveform(long[] timings, int[] amplitudes) {
        return VibrationEffect.createWaveform(timings, amplitudes, -1);
    }
}
