/*
 * Wraps an OutputConfigWrapper held in mObject and exposes its camera OutputConfiguration.
 * Accessors that need the configuration go through the type check in getConfigValue first.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public class OutputConfigWrapper2 extends ConfigWrapperBase {
    public OutputConfigWrapper2(Object obj) {
        super(obj);
    }

    @Override
    public Object getConfigValue() {
        Preconditions6.checkArgument(this.mObject instanceof OutputConfigWrapper);
        return ((OutputConfigWrapper) this.mObject).outputConfiguration;
    }

    @Override
    public void setDuration(long j) {
        ((OutputConfigWrapper) this.mObject).version = j;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    /**
     * Reaches the platform OutputConfiguration through getConfigValue, so a wrong wrapper type
     * fails the check before any cast.
     */
    @Override
    public final void setPhysicalCameraId2(String str) {
        ((OutputConfiguration) getConfigValue()).setPhysicalCameraId(str);
    }
}
