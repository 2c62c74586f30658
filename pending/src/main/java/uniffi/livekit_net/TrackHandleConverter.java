package uniffi.livekit_net;

import unnamed.AuthListener;

public abstract class TrackHandleConverter implements FfiConverter {
    /**
     * Static, so one handle map serves every use of this converter.
     */
    public static final AuthListener handleMap = new AuthListener(5);
}
