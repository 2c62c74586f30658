// LiveKit's SimulcastVideoEncoderFactoryWrapper.StreamEncoderWrapper, which the library keeps
// package-private with its encoder private.
package unnamed;

import livekit.org.webrtc.VideoEncoder;

public final class StreamEncoderWrapper {
    public final VideoEncoder encoder;

    public StreamEncoderWrapper(VideoEncoder encoder) {
        this.encoder = encoder;
    }
}
