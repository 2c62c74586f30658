/*
 * Continuation for a suspending RecoveryApi.requestCode call. Resuming stores the result and
 * re-enters requestCode with this object as its state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final RecoveryApi outer;

   public SuspendingContinuation2(RecoveryApi outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks the call as a resumption.
      this.label |= -2147483648;
      Object value = this.outer.requestCode(null, this);
      // The suspension marker passes through unchanged, and any other value is boxed.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBoxes.box(value);
   }
}
