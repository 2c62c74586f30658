// Written for the first commit's copy of LiveKit's Camera1Enumerator format cache (CameraInfoCache): the served Camera1Enumerator keeps its cache and its per-camera enumeration private.
package unnamed;

import java.util.List;

import livekit.org.webrtc.Camera1Helper;

public final class LegacyCameraEnumerator {
    public static List supportedFormats;

    public static List querySupportedFormats(int cameraId) {
        return Camera1Helper.Companion.getSupportedFormats(cameraId);
    }
}
