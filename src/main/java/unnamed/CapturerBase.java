package unnamed;

import android.content.Context;

import livekit.org.webrtc.CapturerObserver;
import livekit.org.webrtc.Size;
import livekit.org.webrtc.SurfaceTextureHelper;

/**
 * For the bundled copy of LiveKit's Camera1 capturer with size (CameraSessionWrapper): the capturer
 * base whose members the copy overrides; it finds its capture size by chooseSize.
 */
public abstract class CapturerBase {

    public abstract void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer);

    public abstract void stopCapture();

    public abstract void startCapture(int width, int height, int frameRate);

    public abstract Size chooseSize(int width, int height);

    public abstract void dispose();
}
