// CameraX's package-private OutputConfigurationCompatApi26Impl.OutputConfigurationParamsApi26, which holds what the API 24 parameters hold.
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigParams26 extends OutputConfigParamsBase {
    public OutputConfigParams26(OutputConfiguration outputConfiguration) {
        super(outputConfiguration);
    }
}
