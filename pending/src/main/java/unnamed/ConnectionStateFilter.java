package unnamed;

import livekit.org.webrtc.PeerConnection;

public final class ConnectionStateFilter extends SuspendLambdaBase implements TwoArgSuspendFunction {
    public Object state;

    public ConnectionStateFilter(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object state, Continuation2 completion) {
        // Each call gets a fresh instance, so states from separate emissions never share the state
        // field.
        ConnectionStateFilter filter = new ConnectionStateFilter(2, completion);
        filter.state = state;
        return filter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ConnectionStateFilter) create((PeerConnection.PeerConnectionState) object, (Continuation2) object2)).invokeSuspend(UnitValue.instance);
    }

    // Yields true while the peer connection is not connected
    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here before the state is read.
        ResultChecks.throwOnFailure(obj);
        boolean connected = true;
        if ((PeerConnection.PeerConnectionState) this.state != PeerConnection.PeerConnectionState.CONNECTED) {
            connected = false;
        }
        return !connected;
    }
}
