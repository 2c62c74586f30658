// LiveKit's SimulcastVideoEncoderFactoryWrapper.StreamEncoderWrapper, which the library keeps
// package-private with its encoder private.
package unnamed;

import livekit.org.webrtc.VideoEncoder;

public final class StreamEncoderWrapper {
    public final VideoEncoder a;

    public StreamEncoderWrapper(VideoEncoder encoder) {
        this.a = encoder;
    }
}
