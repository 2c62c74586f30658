package unnamed;

import livekit.org.webrtc.PeerConnection;

public final class PeerConnectionStateListener extends LambdaBase implements Qf0 {

    public final io.livekit.android.room.a room;

    public PeerConnectionStateListener(io.livekit.android.room.a room) {
        super(1);
        this.room = room;
    }

    @Override
    public final Object invoke(Object p0) {
        PeerConnection.PeerConnectionState peerConnectionState = (PeerConnection.PeerConnectionState) p0;
        int ordinal = peerConnectionState.ordinal();
        if (ordinal == 4 || ordinal == 5) {
            this.room.n();
        }
        return Unit2.INSTANCE;
    }
}
