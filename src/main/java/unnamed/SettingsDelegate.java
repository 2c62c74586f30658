/*
 * Wraps a camera control: it hands the control to the forwarding superclass and keeps its own
 * reference, so enableTorch calls the wrapped control directly and returns its future unchanged.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.ForwardingCameraControl;
import com.google.common.util.concurrent.ListenableFuture;

public final class SettingsDelegate extends ForwardingCameraControl {

    public SettingsDelegate(CameraControlInternal store) {
        super(store);
        this.store = store;
    }

    public final CameraControlInternal store;

    @Override
    public final ListenableFuture enableTorch(boolean z) {
        ListenableFuture loadSettings = store.enableTorch(z);
        return loadSettings;
    }
}
