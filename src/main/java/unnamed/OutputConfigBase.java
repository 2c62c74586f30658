// CameraX's package-private OutputConfigurationCompatApi24Impl (wrapping OutputConfigParamsBase), on the copy's base ConfigWrapperBase.
package unnamed;

import androidx.core.util.Preconditions;

public class OutputConfigBase extends ConfigWrapperBase {
    public OutputConfigBase(Object obj) {
        super(obj);
    }

    @Override
    public Object getConfigValue() {
        Preconditions.checkArgument(this.a instanceof OutputConfigParamsBase);
        return ((OutputConfigParamsBase) this.a).outputConfiguration;
    }

    @Override
    public void setDuration(long j) {
        ((OutputConfigParamsBase) this.a).dynamicRangeProfile = j;
    }

    @Override
    public String getLabel() {
        return ((OutputConfigParamsBase) this.a).physicalCameraId;
    }

    @Override
    public void setPhysicalCameraId2(String str) {
        ((OutputConfigParamsBase) this.a).physicalCameraId = str;
    }
}
