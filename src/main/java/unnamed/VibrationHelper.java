/*
 * Gets the device's default vibrator for a context and builds amplitude waveforms for it as
 * parallel lists of timings and amplitudes, one entry in each list for every 100 ms step.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.util.ArrayList;

public final class VibrationHelper {
    public final Vibrator vibrator;

    public VibrationHelper(Context context) {
        Vibrator vibrator;
        // From API 31 the vibrator comes from VibratorManager; earlier versions ask for the
        // Vibrator service directly. Either way the field may end up null if the service is
        // missing.
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager vibratorManager = context.getSystemService(VibratorManager.class);
            vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
        } else {
            vibrator = context.getSystemService(Vibrator.class);
        }
        this.vibrator = vibrator;
    }

    /**
     * Appends 100 ms steps for the given duration (at least one), with amplitudes ramping
     * linearly from startLevel towards endLevel, scaled to 0..255 and clamped to 1..255.
     */
    public static final void buildWaveform(ArrayList timings, ArrayList amplitudes, double durationSeconds, double startLevel, double endLevel) {
        // The duration is cut to whole 100 ms steps: 2.5 s gives 25 steps, and 0.05 s gives 0,
        // which is raised to 1.
        int steps = (int) (1000 * durationSeconds / 100L);
        if (steps < 1) {
            steps = 1;
        }
        for (int step = 0; step < steps; step++) {
            timings.add(Long.valueOf(100L));
            // step/steps stays below 1, so the last step stops short of endLevel. For example,
            // going from 0.0 to 1.0 over 4 steps gives 0, 63, 127 and 191, and the 0 is clamped up
            // to 1.
            amplitudes.add(Integer.valueOf(NumberRanges.clamp((int) (((endLevel - startLevel) * step / steps + startLevel) * 255), 1, 255)));
        }
    }
}
