/*
 * Holds suspension state for RoomSession.performCall. On resume it stores the result, sets the top
 * bit of stateBits, and calls performCall again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
  public final RoomSession owner;
  public Object result;
  public int stateBits;

  public SuspendingCallContinuation(RoomSession roomSession, Continuation continuation) {
    super(continuation);
    this.owner = roomSession;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateBits |= Integer.MIN_VALUE;
    return this.owner.performCall(this);
  }
}
