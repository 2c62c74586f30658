/*
 * Builds, on first use, a list of supported capture formats for every camera index from 0 to
 * Camera.getNumberOfCameras() - 1. It keeps that list in LegacyCameraEnumerator.supportedFormats
 * and returns the entry for cameraId.
 */
package unnamed;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraInfoCache {

    public static List getCameraInfo(int cameraId) {
        // The lazy fill and the read both run under the LegacyCameraEnumerator class lock, so
        // concurrent first callers do not build the list twice.
        synchronized (LegacyCameraEnumerator.class) {
            if (LegacyCameraEnumerator.supportedFormats == null) {
                LegacyCameraEnumerator.supportedFormats = new ArrayList();
                for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
                    LegacyCameraEnumerator.supportedFormats.add(LegacyCameraEnumerator.querySupportedFormats(index));
                }
            }
            // If cameraId is outside [0, number of cameras), List.get throws
            // IndexOutOfBoundsException.
            return (List) LegacyCameraEnumerator.supportedFormats.get(cameraId);
        }
    }
}
