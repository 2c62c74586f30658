// For the bundled copies of CameraX's OutputConfigurationCompat API 28 and 33 impls (OutputConfigWrapper2, OutputConfigurationImpl): the served base impls are package-private.
package unnamed;

public abstract class ConfigWrapperBase {
    public final Object mObject;

    public ConfigWrapperBase(Object obj) {
        this.mObject = obj;
    }

    public abstract Object getConfigValue();

    public abstract void setDuration(long j);

    public abstract String getLabel();

    public abstract void setPhysicalCameraId2(String str);

    // As the served base impl: mirror mode and stream use case are not set below API 33.
    public void setMirrorMode(int mirrorMode) {
    }

    public void setStreamUseCase(long j) {
    }
}
