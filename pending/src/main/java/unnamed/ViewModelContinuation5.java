/*
 * Keeps the locals that refreshTrialState needs across suspension: a record, two flows and two
 * longs, plus the label and the last result. On resume, invokeSuspend calls back into
 * refreshTrialState with this object as the continuation.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of AppViewModel.refreshTrialState. */
public final class ViewModelContinuation5 extends ContinuationImpl {
   public TrialRecord record;
   public TrialFlow firstFlow;
   public TrialFlow secondFlow;
   public long firstValue;
   public long secondValue;
   public Object result;
   public int label;
   public final AppViewModel runCheckIn;

   public ViewModelContinuation5(AppViewModel model, Continuation completion) {
      super(completion);
      this.runCheckIn = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return AppViewModel.refreshTrialState(this.runCheckIn, null, 0L, this);
   }
}
