/*
 * Applies camera output settings to a wrapped OutputConfiguration, checking the wrapped object's
 * type on every access.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import androidx.core.util.Preconditions;

public final class OutputConfigurationImpl extends OutputConfigWrapper2 {
    public OutputConfigurationImpl(Object target) {
        super(target);
    }

    @Override
    public final Object getConfigValue() {
        Object target = this.mObject;
        // Throws IllegalArgumentException when the wrapped object is not an OutputConfiguration,
        // so each setter fails the same way.
        Preconditions.checkArgument(target instanceof OutputConfiguration);
        return target;
    }

    @Override
    public final void setDuration(long j) {
        ((OutputConfiguration) getConfigValue()).setDynamicRangeProfile(j);
    }

    @Override
    public final void setMirrorMode(int mirrorMode) {
        ((OutputConfiguration) getConfigValue()).setMirrorMode(mirrorMode);
    }

    @Override
    public final void setStreamUseCase(long j) {
        // A value of -1 returns without changing the configuration.
        if (j == -1) {
            return;
        }
        ((OutputConfiguration) getConfigValue()).setStreamUseCase(j);
    }
}
