/*
 * Callback that maps WebRTC peer connection state changes onto the engine's connection state,
 * logging each new state at verbose level when the level check passes.
 */
package unnamed;

import io.livekit.android.room.ConnectionState;
import livekit.org.webrtc.PeerConnection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import timber.log.Timber;

public final class PeerConnectionStateHandler extends Lambda implements Function1 {
    public final io.livekit.android.room.RTCEngine $room;

    public PeerConnectionStateHandler(io.livekit.android.room.RTCEngine engine) {
        super(1);
        this.$room = engine;
    }

    @Override
    public final Object invoke(Object obj) {
        PeerConnection.PeerConnectionState newState = (PeerConnection.PeerConnectionState) obj;
        // Logging is gated by LogLevels.compare, so the message string is only built when that
        // check passes.
        if (LogLevels.compare(1, 7) >= 0) {
            Timber.v((Throwable) null, "onIceConnection new state: " + newState);
        }
        boolean connected = newState == PeerConnection.PeerConnectionState.CONNECTED;
        io.livekit.android.room.RTCEngine engine = this.$room;
        if (connected) {
            engine.setConnectionState(ConnectionState.CONNECTED);
        } else {
            // Only CONNECTED, FAILED and CLOSED change the engine; NEW, CONNECTING and
            // DISCONNECTED leave its state as it was.
            if (newState == PeerConnection.PeerConnectionState.FAILED || newState == PeerConnection.PeerConnectionState.CLOSED) {
                engine.setConnectionState(ConnectionState.DISCONNECTED);
            }
        }
        return Unit.INSTANCE;
    }
}
