// CameraX's package-private OutputConfigurationCompatApi26Impl.OutputConfigurationParamsApi26: written from the copy's callers (CameraSessionWrapper2, OutputConfigApi26).
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigParams26 {
    public final OutputConfiguration outputConfiguration;
    public String physicalCameraId;
    // DynamicRangeProfiles.STANDARD.
    public long dynamicRangeProfile = 1;

    public OutputConfigParams26(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }
}
