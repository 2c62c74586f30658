/*
 * Resumes AppViewModel.attemptJoin after suspension: invokeSuspend stores the result, sets label's
 * sign bit to mark a resume, and calls attemptJoin again with this continuation.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation4 extends ContinuationImpl {
   public int label;
   public Object result;
   public final AppViewModel this$0;

   public ViewModelContinuation4(AppViewModel outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

@Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.attemptJoin(null, this);
   }
}
