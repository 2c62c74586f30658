/*
 * Abstract description of a video sender's configuration, from track identity and enabled state to
 * the WebRTC degradation preference and encoding list, with every value supplied by subclasses.
 */
package unnamed;

import java.util.List;

import livekit.org.webrtc.RtpParameters;

public abstract class VideoSenderConfig {
    public abstract VideoOptions getOptions();

    public abstract RtpParameters.DegradationPreference getDegradationPreference();

    public abstract String getTrackId();

    public abstract boolean isEnabled();

    public abstract List getEncodings();

    public abstract String getName();

    public abstract VideoPolicy getPolicy();
}
