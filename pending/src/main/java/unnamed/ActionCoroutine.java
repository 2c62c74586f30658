/*
 * Wraps a view model's callback as a two-argument coroutine body. invoke first calls create to get
 * a fresh instance bound to the same view model, then runs that instance's invokeSuspend directly
 * with Unit and returns Unit, whatever invokeSuspend returned.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Coroutine body that runs the view model's callback once. */
public final class ActionCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
   public final CircleViewModel action;

   public ActionCoroutine(CircleViewModel action, Continuation completion) {
      super(2, completion);
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ActionCoroutine(this.action, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ActionCoroutine coroutine = (ActionCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so the callback is skipped when the coroutine
      // resumes with an exception.
      ResultKt.throwOnFailure(result);
      this.action.callback.invoke();
      return Unit.INSTANCE;
   }
}
