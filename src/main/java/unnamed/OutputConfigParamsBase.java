// CameraX's package-private OutputConfigurationCompatApi24Impl.OutputConfigurationParamsApi24.
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/**
 * Mutable settings kept beside a camera2 OutputConfiguration; only the configuration itself is
 * fixed when the object is built.
 */
public class OutputConfigParamsBase {
    public final OutputConfiguration outputConfiguration;
    /**
     * Null until a caller sets it.
     */
    public String physicalCameraId;
    // DynamicRangeProfiles.STANDARD.
    public long dynamicRangeProfile = 1;

    public OutputConfigParamsBase(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }
}
