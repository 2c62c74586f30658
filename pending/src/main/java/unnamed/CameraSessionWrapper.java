package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CameraSessionWrapper extends CapturerBase {

    public final String cameraName;

    public final DelegateCapturer capturer;

    public CameraSessionWrapper(DelegateCapturer capturer, String cameraName) {
        this.capturer = capturer;
        this.cameraName = cameraName;
    }

    @Override
    public final void initialize(livekit.org.webrtc.n helper, Context context, CaptureObserver observer) {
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
    public final CaptureSize chooseSize(int width, int height) {
        Iterable<CameraFormat> characteristics = CameraInfoCache.getCameraInfo(LegacyCameraEnumerator.cameraIndex(this.cameraName));
        ArrayList encodable = new ArrayList(CollectionSizes.sizeOrDefault(characteristics, 10));
        for (CameraFormat aCharacteristic : characteristics) {
            encodable.add(new CaptureSize(aCharacteristic.width, aCharacteristic.height));
        }
        return SizeSelector.closest(encodable, width, height);
    }

    @Override
    public final void dispose() {
        this.capturer.dispose();
    }
}
