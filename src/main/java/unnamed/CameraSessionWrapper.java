/*
 * Adapts a Camera1Capturer to CapturerBase. initialize, startCapture, stopCapture and dispose pass
 * straight through to the capturer. chooseSize looks up this camera's cached capture formats and
 * returns the supported size nearest to the requested one.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import livekit.org.webrtc.Camera1Capturer;
import livekit.org.webrtc.CameraEnumerationAndroid;
import livekit.org.webrtc.CapturerObserver;
import livekit.org.webrtc.Size;

public final class CameraSessionWrapper extends CapturerBase {

    /**
     * Used only by chooseSize, to find this camera's entry in the format cache.
     */
    public final String cameraName;

    public final Camera1Capturer capturer;

    public CameraSessionWrapper(Camera1Capturer capturer, String cameraName) {
        this.capturer = capturer;
        this.cameraName = cameraName;
    }

    @Override
    public final void initialize(livekit.org.webrtc.SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.capturer.initialize(helper, context, observer);
    }

    @Override
    public final void stopCapture() {
        this.capturer.stopCapture();
    }

    @Override
    public final void startCapture(int width, int height, int frameRate) {
        this.capturer.startCapture(width, height, frameRate);
    }

    @Override
    public final Size chooseSize(int width, int height) {
        // The name is mapped to a camera index first. The formats for all cameras are built on the
        // first call to getCameraInfo and reused after that.
        Iterable<CameraEnumerationAndroid.CaptureFormat> characteristics = CameraInfoCache.getCameraInfo(LegacyCameraEnumerator.cameraIndex(this.cameraName));
        // The list is presized to the number of formats when the iterable is a Collection, and to
        // 10 otherwise.
        ArrayList encodable = new ArrayList(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
        for (CameraEnumerationAndroid.CaptureFormat aCharacteristic : characteristics) {
            // Only width and height are copied, so formats that differ only in frame rate produce
            // duplicate sizes.
            encodable.add(new Size(aCharacteristic.width, aCharacteristic.height));
        }
        // WebRTC's helper makes the final choice among the copied sizes, against the requested
        // width and height.
        return CameraEnumerationAndroid.getClosestSupportedSize(encodable, width, height);
    }

    @Override
    public final void dispose() {
        this.capturer.dispose();
    }
}
