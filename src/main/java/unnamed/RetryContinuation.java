/*
 * Resumption frame for ShareSession.setSharing: resuming stores the result, sets the sign bit of
 * label and calls setSharing again with null, null, false and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ShareSession session;

   public RetryContinuation(ShareSession session, Continuation completion) {
      super(completion);
      this.session = session;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.session.setSharing(null, null, false, this);
      // The suspended marker is passed through unchanged; any other outcome is wrapped by
      // ResultBoxes.box.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return ResultBoxes.box(outcome);
   }
}
