/*
 * Adds camera capture-request options for an image-capture config, setting the zero-shutter-lag
 * request key only on devices that report the HDR+ quirk. The capture mode read from the config
 * picks the value. Implementation options are attached to the builder whether or not anything was
 * set.
 */
package unnamed;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslCaptureConfigurer extends ConfigProcessor {
    public static final ZslCaptureConfigurer INSTANCE;

    static {
        new SharedCompanion(11);
        INSTANCE = new ZslCaptureConfigurer();
    }

    @Override // unnamed.ConfigProcessor
    public final void apply(ImageCaptureConfig imageCaptureConfig, CaptureConfig.Builder owner) {
        // The parent processing runs before the null check, so it sees the config even when this
        // method then throws.
        super.apply(imageCaptureConfig, owner);
        if (imageCaptureConfig == null) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        MutableOptionsBundle bundle = MutableOptionsBundle.create();
        Config.Option captureOption = ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE;
        // With no capture mode in the config, no options are inserted.
        if (imageCaptureConfig.containsOption(captureOption)) {
            int i = ((Integer) imageCaptureConfig.retrieveOption(captureOption)).intValue();
            ImageCapturePixelHDRPlusQuirk imageCapturePixelHDRPlusQuirk = (ImageCapturePixelHDRPlusQuirk) DeviceQuirks.get(ImageCapturePixelHDRPlusQuirk.class);
            if (imageCapturePixelHDRPlusQuirk != null) {
                // Mode 0 turns zero-shutter-lag on, mode 1 turns it off
                if (i == 0) {
                    bundle.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                } else if (i == 1) {
                    bundle.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                }
            }
        }
        // The bundle may be empty here, yet it is still added to the builder.
        owner.addImplementationOptions(new Camera2ImplConfig(OptionsBundle.from(bundle)));
    }
}
