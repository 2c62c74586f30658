/*
 * Callbacks for a camera capture stage: it writes settings into a request builder, reads completed
 * results, resets, and reports exposure compensation and focus distance.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureStateListener {
    void applySettings(CaptureRequest.Builder requestBuilder);

    void onCaptureCompleted(TotalCaptureResult result);

    void reset();

    float getExposureCompensation();

    float getFocusDistance();
}
