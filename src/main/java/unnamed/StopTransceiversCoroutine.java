/*
 * Coroutine body that stops every transceiver in a captured list that is not yet stopped. invoke
 * takes a PeerConnection as its receiver, makes a fresh instance through create, and runs its body
 * at once with Unit; the connection itself is not stored or used.
 */
package unnamed;

import java.util.ArrayList;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RtpTransceiver;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StopTransceiversCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public final ArrayList $transceivers;

    public StopTransceiversCoroutine(ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.$transceivers = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new StopTransceiversCoroutine(this.$transceivers, continuation2);
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((StopTransceiversCoroutine) create((PeerConnection) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        for (RtpTransceiver rtpTransceiver : (ArrayList<RtpTransceiver>) this.$transceivers) {
            // Transceivers that are already stopped are skipped, so each one gets at most one stop
            // call per run.
            if (!rtpTransceiver.isStopped()) {
                rtpTransceiver.stop();
            }
        }
        return Unit.INSTANCE;
    }
}
