/*
 * Reacts to WebRTC peer connection state changes by asking the held engine to reconnect when the
 * connection fails or closes.
 */
package unnamed;

import livekit.org.webrtc.PeerConnection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PeerConnectionStateListener extends Lambda implements Function1 {

    public final io.livekit.android.room.RTCEngine room;

    public PeerConnectionStateListener(io.livekit.android.room.RTCEngine room) {
        super(1);
        this.room = room;
    }

    @Override
    public final Object invoke(Object p0) {
        PeerConnection.PeerConnectionState peerConnectionState = (PeerConnection.PeerConnectionState) p0;
        int ordinal = peerConnectionState.ordinal();
        // Ordinals 4 and 5 are FAILED and CLOSED in the enum's declaration order; any other state
        // leaves the engine alone.
        if (ordinal == 4 || ordinal == 5) {
            this.room.reconnect();
        }
        return Unit.INSTANCE;
    }
}
