/*
 * Suspends until a peer connection's state stops passing ConnectionStateFilter. It turns the
 * connectionState property into a Flow, cuts that Flow with takeWhile and collects it.
 */
package unnamed;

import io.livekit.android.room.util.PeerConnectionStateObservable;
import io.livekit.android.util.FlowDelegateKt;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class PeerConnectionWaiter {
    public static final Object awaitConnectionState(PeerConnectionStateObservable peerConnectionSource, kotlin.coroutines.Continuation continuation) {
        Object collect = FlowKt.collect(FlowKt.takeWhile(FlowDelegateKt.getFlow(new PropertyReference0Impl(peerConnectionSource, PeerConnectionStateObservable.class, "connectionState", "getConnectionState()Llivekit/org/webrtc/PeerConnection$PeerConnectionState;", 0)), new ConnectionStateFilter(2, null)), continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the coroutine machinery resumes
        // later; any other result means collection finished without suspending, so Unit is
        // returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
