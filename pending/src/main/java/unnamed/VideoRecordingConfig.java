package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class VideoRecordingConfig {
    public static final StreamConfig DEFAULT_CONFIG;
    public static final Size DEFAULT_SIZE;
    public final RepeatingStreamConstraintForVideoRecordingQuirk videoQuirk;

    static {
        DEFAULT_SIZE = new Size(320, 240);
        DEFAULT_CONFIG = new StreamConfig(false, 0);
    }

    public VideoRecordingConfig() {
        super();
        this.videoQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk)QuirkRegistry.quirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
/* end of file */
