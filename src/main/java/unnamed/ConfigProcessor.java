package unnamed;

import androidx.camera.camera2.internal.CaptureOptionUnpackers;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageCaptureConfig;

/**
 * For the bundled copy of camera-camera2's image capture option unpacker (ZslCaptureConfigurer):
 * its base, the served Camera2CaptureOptionUnpacker, is package-private, so this base runs the
 * served one's unpack.
 */
public class ConfigProcessor {

    public void apply(ImageCaptureConfig config, CaptureConfig.Builder builder) {
        CaptureOptionUnpackers.unpack(config, builder);
    }
}
