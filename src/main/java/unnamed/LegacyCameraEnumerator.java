// For the bundled copies of LiveKit's Camera1Enumerator format cache (CameraInfoCache) and Camera1 capturer with size (CameraSessionWrapper): the served Camera1Enumerator keeps its cache, its per-camera enumeration and its camera index lookup private.
package unnamed;

import java.util.List;

import livekit.org.webrtc.Camera1Helper;

public final class LegacyCameraEnumerator {
    public static List supportedFormats;

    public static List querySupportedFormats(int cameraId) {
        return Camera1Helper.Companion.getSupportedFormats(cameraId);
    }

    public static int cameraIndex(String deviceName) {
        return Camera1Helper.Companion.getCameraId(deviceName);
    }
}
