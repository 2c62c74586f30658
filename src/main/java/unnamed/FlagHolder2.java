/*
 * Thread token backed by a PeerConnectionFactoryManager that reports whether the manager is
 * disposed; isEnabled and isDisposed give the same answer.
 */
package unnamed;

import io.livekit.android.webrtc.PeerConnectionFactoryManager;
import io.livekit.android.webrtc.peerconnection.RTCThreadToken;

public final class FlagHolder2 implements RTCThreadToken {
    public final PeerConnectionFactoryManager settings;

    public FlagHolder2(PeerConnectionFactoryManager factoryHandle) {
        this.settings = factoryHandle;
    }

    /**
     * Returns the manager's isDisposed result unchanged.
     */
    public final boolean isEnabled() {
        return this.settings.isDisposed();
    }

    // the served track classes ask the token under this name
    @Override
    public boolean isDisposed() {
        return isEnabled();
    }
}
