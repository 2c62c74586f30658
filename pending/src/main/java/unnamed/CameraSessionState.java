package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import androidx.camera.core.impl.CaptureConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CameraSessionState {
    public CameraDeviceHandle errorListener;
    public SessionHolder sessionHolder;
    public final LinkedHashSet openSurfaces = new LinkedHashSet();
    public InputConfiguration inputConfiguration;
    public final CaptureConfig.Builder surfaceQueue = new CaptureConfig.Builder();

    public final ArrayList captureRequests = new ArrayList();
    public final ArrayList outputTargets = new ArrayList();
    public final ArrayList pendingActions = new ArrayList();
}
