/*
 * A continuation that resumes a suspended joinRoom call on its RoomManager. When the awaited work
 * finishes, it stores the result, marks the label and calls joinRoom again with itself as the
 * continuation, so the coroutine continues from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {
   /**
    * The suspension point to resume at, plus the resume bit set in invokeSuspend.
    */
   public int label;
   public Object result;
   public final RoomManager owner;
   public LiveGroup stateHolder;

   public SuspendingCall(RoomManager owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks the call as resumed.
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.joinRoom(null, null, null, this);
   }
}
