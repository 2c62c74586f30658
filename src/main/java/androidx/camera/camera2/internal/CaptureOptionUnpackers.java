package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Reaches what camera-camera2 keeps package-private: the base capture option unpacker
 * (Camera2CaptureOptionUnpacker.INSTANCE), whose unpack the bundled copy of its image capture
 * unpacker (ZslCaptureConfigurer, through ConfigProcessor) runs first.
 */
public final class CaptureOptionUnpackers {
    private CaptureOptionUnpackers() {
    }

    public static void unpack(UseCaseConfig<?> config, CaptureConfig.Builder builder) {
        Camera2CaptureOptionUnpacker.INSTANCE.unpack(config, builder);
    }
}
