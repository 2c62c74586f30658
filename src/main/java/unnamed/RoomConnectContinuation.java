/*
 * Continuation frame for a suspending RTCEngineCallsKt.o call on an RTCEngine. On resume,
 * invokeSuspend saves the incoming result, marks the frame, and calls o again with this same frame
 * as its continuation. A suspension marker is passed up unchanged, and any other result is boxed
 * with ResultBoxes.box.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomConnectContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final io.livekit.android.room.RTCEngine roomTarget;
    public io.livekit.android.room.RTCEngine room;
    public int label;

    public RoomConnectContinuation(io.livekit.android.room.RTCEngine roomTarget, Continuation completion) {
        super(completion);
        this.roomTarget = roomTarget;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The result must be stored before o is re-entered with this frame.
        this.result = object;
        // The sign bit marks this continuation as being resumed.
        this.resultState |= Integer.MIN_VALUE;
        Object o = RTCEngineCallsKt.o(this.roomTarget, 0, this);
        return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : ResultBoxes.box(o);
    }
}
