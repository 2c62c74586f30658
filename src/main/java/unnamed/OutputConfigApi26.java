// CameraX's package-private OutputConfigurationCompatApi26Impl (wrapping OutputConfigParams26), which extends the API 24 impl (OutputConfigBase): written from CameraSessionWrapper2's calls.
package unnamed;

import androidx.core.util.Preconditions;

public class OutputConfigApi26 extends OutputConfigBase {
    public OutputConfigApi26(Object obj) {
        super(obj);
    }

    @Override
    public Object getConfigValue() {
        Preconditions.checkArgument(this.a instanceof OutputConfigParams26);
        return ((OutputConfigParams26) this.a).outputConfiguration;
    }

    @Override
    public void setDuration(long j) {
        ((OutputConfigParams26) this.a).dynamicRangeProfile = j;
    }

    @Override
    public String getLabel() {
        return ((OutputConfigParams26) this.a).physicalCameraId;
    }

    @Override
    public void setPhysicalCameraId2(String str) {
        ((OutputConfigParams26) this.a).physicalCameraId = str;
    }
}
