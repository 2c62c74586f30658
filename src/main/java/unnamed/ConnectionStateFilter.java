/*
 * A two-argument suspend lambda that takes a PeerConnection state and a continuation and tells
 * whether the connection is in any state other than CONNECTED. Nothing suspends, so the answer
 * comes back at once as a boxed Boolean.
 */
package unnamed;

import livekit.org.webrtc.PeerConnection;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectionStateFilter extends SuspendLambda implements TwoArgSuspendFunction {
    public Object state;

    public ConnectionStateFilter(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object state, Continuation completion) {
        // Each call gets a fresh instance holding its own state, so no instance is reused between
        // invocations.
        ConnectionStateFilter filter = new ConnectionStateFilter(2, completion);
        filter.state = state;
        return filter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a PeerConnectionState; any other type fails the cast.
        return ((ConnectionStateFilter) create((PeerConnection.PeerConnectionState) object, (Continuation) object2)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Yields true while the peer connection is not connected
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean connected = true;
        if ((PeerConnection.PeerConnectionState) this.state != PeerConnection.PeerConnectionState.CONNECTED) {
            connected = false;
        }
        return !connected;
    }
}
