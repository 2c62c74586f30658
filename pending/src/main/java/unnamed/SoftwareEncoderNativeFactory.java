/*
 * Pairs a software video encoder factory with one codec description so that a native encoder for
 * that codec can be created on request. The pair always reports itself as not a hardware encoder.
 */
package unnamed;

import livekit.org.webrtc.SoftwareVideoEncoderFactory;
import livekit.org.webrtc.VideoCodecInfo;

public final class SoftwareEncoderNativeFactory extends livekit.org.webrtc.x {
    public final VideoCodecInfo codecInfo;
    public final SoftwareVideoEncoderFactory factory;

    public SoftwareEncoderNativeFactory(SoftwareVideoEncoderFactory softwareVideoEncoderFactory, VideoCodecInfo videoCodecInfo) {
        this.codecInfo = videoCodecInfo;
        this.factory = softwareVideoEncoderFactory;
    }

    @Override
    public final long createNative(long j) {
        return SoftwareVideoEncoderFactory.a(this.factory.a, j, this.codecInfo);
    }

    @Override
    public final boolean isHardwareEncoder() {
        return false;
    }
}
