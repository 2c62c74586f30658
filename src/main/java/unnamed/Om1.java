// LiveKit's SimulcastVideoEncoderFactoryWrapper.StreamEncoderWrapper, which the library keeps
// package-private with its encoder private.
package unnamed;

import livekit.org.webrtc.VideoEncoder;

public final class Om1 {
    public final VideoEncoder a;

    public Om1(VideoEncoder encoder) {
        this.a = encoder;
    }
}
