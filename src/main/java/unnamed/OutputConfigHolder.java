// CameraX's OutputConfigurationCompat as the copies hold it: its constructor from an impl is private in camera-camera2, so the copy's impls (ConfigWrapperBase and subclasses) are wrapped here.
package unnamed;

public final class OutputConfigHolder {
    public final ConfigWrapperBase impl;

    public OutputConfigHolder(ConfigWrapperBase impl) {
        this.impl = impl;
    }

    public Object unwrap() {
        return impl.getConfigValue();
    }
}
