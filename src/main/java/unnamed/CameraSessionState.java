/*
 * Abstract base that gathers the parts of a CameraX session configuration: an error listener, an
 * output config, an input configuration, a CaptureConfig builder and lists of requests, targets
 * and actions.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CameraSessionState {
    public SessionConfig.ErrorListener errorListener;
    public SessionConfig.OutputConfig sessionHolder;
    /**
     * Insertion-ordered and free of duplicates, so a surface added twice is kept once at its first
     * position.
     */
    public final LinkedHashSet openSurfaces = new LinkedHashSet();
    public InputConfiguration inputConfiguration;
    public final CaptureConfig.Builder surfaceQueue = new CaptureConfig.Builder();

    public final ArrayList captureRequests = new ArrayList();
    public final ArrayList outputTargets = new ArrayList();
    public final ArrayList pendingActions = new ArrayList();
}
