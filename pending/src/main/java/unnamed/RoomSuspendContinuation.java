/*
 * Holds the suspended state of owner's r between resumptions: the session, the pending added and
 * removed lists, the tracks and two DisplayNameHolder values. invokeSuspend stores the resumed
 * result and sets the sign bit of flags. It then calls r again with null for the first two
 * arguments and this continuation as the last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomSuspendContinuation extends ContinuationImpl {
    public io.livekit.android.room.RTCEngine room;
    public RoomSession session;
    public ArrayList pendingRemoved;
    public ArrayList pendingAdded;
    public List tracks;
    public DisplayNameHolder publication;
    public DisplayNameHolder track;
    public int flags;
    public Object result;
    public final io.livekit.android.room.RTCEngine owner;

    public RoomSuspendContinuation(io.livekit.android.room.RTCEngine room, Continuation continuation) {
        super(continuation);
        this.owner = room;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.r(null, null, this);
    }
}
