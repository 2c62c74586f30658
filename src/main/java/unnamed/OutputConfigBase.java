// CameraX's package-private OutputConfigurationCompatApi24Impl (wrapping OutputConfigParamsBase), on the copy's base ConfigWrapperBase.
package unnamed;

import androidx.core.util.Preconditions;

/**
 * Only this accessor checks the wrapped object's type; the others cast mObject directly to
 * OutputConfigParamsBase.
 */
public class OutputConfigBase extends ConfigWrapperBase {
    public OutputConfigBase(Object obj) {
        super(obj);
    }

    @Override
    public Object getConfigValue() {
        Preconditions.checkArgument(this.mObject instanceof OutputConfigParamsBase);
        return ((OutputConfigParamsBase) this.mObject).outputConfiguration;
    }

    /**
     * Whatever value j is given is stored as the wrapped parameters' dynamic range profile,
     * replacing the default.
     */
    @Override
    public void setDuration(long j) {
        ((OutputConfigParamsBase) this.mObject).dynamicRangeProfile = j;
    }

    /**
     * Returns the wrapped physical camera id, which stays null until setPhysicalCameraId2 sets
     * one.
     */
    @Override
    public String getLabel() {
        return ((OutputConfigParamsBase) this.mObject).physicalCameraId;
    }

    @Override
    public void setPhysicalCameraId2(String str) {
        ((OutputConfigParamsBase) this.mObject).physicalCameraId = str;
    }
}
