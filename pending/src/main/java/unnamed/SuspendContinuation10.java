/*
 * Continuation object for the suspending RoomManager.createRoom. It keeps the locals that must
 * survive a suspension (L$0, timeMillis, flag), the last result and the state label, and re-enters
 * createRoom when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation10 extends ContinuationImpl {
    public CallScope L$0;
    public long timeMillis;
    public boolean flag;
    public Object result;
    public int label;
    public final RoomManager owner;

    public SuspendContinuation10(RoomManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this call as a resume for createRoom's state
        // machine, the usual Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return owner.createRoom(null, null, null, null, 0L, false, this);
    }
}
