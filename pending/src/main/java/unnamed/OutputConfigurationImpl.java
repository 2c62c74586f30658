package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import androidx.core.util.Preconditions;

public final class OutputConfigurationImpl extends jR0 {
    public OutputConfigurationImpl(Object target) {
        super(target);
    }

    @Override
    public final Object c() {
        Object target = this.a;
        Preconditions.checkArgument(target instanceof OutputConfiguration);
        return target;
    }

    @Override
    public final void g(long j) {
        ((OutputConfiguration) c()).setDynamicRangeProfile(j);
    }

    @Override
    public final void h(int mirrorMode) {
        ((OutputConfiguration) c()).setMirrorMode(mirrorMode);
    }

    @Override
    public final void j(long j) {
        if (j == -1) {
            return;
        }
        ((OutputConfiguration) c()).setStreamUseCase(j);
    }
}
