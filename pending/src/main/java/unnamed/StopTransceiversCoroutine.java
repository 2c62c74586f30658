package unnamed;

import java.util.ArrayList;

import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RtpTransceiver;

public final class StopTransceiversCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public final ArrayList $transceivers;

    public StopTransceiversCoroutine(ArrayList arrayList, Continuation2 continuation2) {
        super(2, continuation2);
        this.$transceivers = arrayList;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new StopTransceiversCoroutine(this.$transceivers, continuation2);
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((StopTransceiversCoroutine) create((PeerConnection) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        for (RtpTransceiver rtpTransceiver : (ArrayList<RtpTransceiver>) this.$transceivers) {
            if (!rtpTransceiver.c()) {
                rtpTransceiver.e();
            }
        }
        return Unit2.INSTANCE;
    }
}
