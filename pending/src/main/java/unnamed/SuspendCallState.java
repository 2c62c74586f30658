/*
 * Holds the resumption state for a suspending call into the room's g method. Each resume stores
 * the incoming value, marks the label and calls g again with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for a suspending call on the room.
public final class SuspendCallState extends ContinuationImpl {
    public Object lastValue;
    public RoomSession owner2;
    public CallResult result;

    public final io.livekit.android.room.RTCEngine room;
    public int labelBits;

    public SuspendCallState(io.livekit.android.room.RTCEngine room, Continuation completion) {
        super(completion);
        this.room = room;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.labelBits;
        this.lastValue = obj;
        // Setting the sign bit tells g that it is being resumed with this existing state object
        // rather than called fresh, following the Kotlin coroutine convention.
        this.labelBits = i | Integer.MIN_VALUE;
        return this.room.g(null, null, this);
    }
}
