/*
 * Holds camera sizing defaults, a 320x240 size and an area-based size comparator. On construction
 * it looks up the device's repeating-stream quirk for video recording.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class VideoRecordingConfig {
    public static final androidx.camera.core.impl.utils.CompareSizesByArea DEFAULT_CONFIG;
    public static final Size DEFAULT_SIZE;
    public final RepeatingStreamConstraintForVideoRecordingQuirk videoQuirk;

    static {
        DEFAULT_SIZE = new Size(320, 240);
        // false turns the comparator's reverse flag off, so sizes sort by ascending area.
        DEFAULT_CONFIG = new androidx.camera.core.impl.utils.CompareSizesByArea(false);
    }

    public VideoRecordingConfig() {
        super();
        // DeviceQuirks.get returns null when the device has no such quirk, so videoQuirk may be
        // null.
        this.videoQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk)androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
/* end of file */
