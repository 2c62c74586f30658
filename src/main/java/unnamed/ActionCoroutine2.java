/*
 * Wraps a Function0 as a two-argument coroutine body that runs the action once and completes with
 * Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActionCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 action;

   public ActionCoroutine2(Function0 action, Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Continuation create(Object obj, Continuation completion) {
      return new ActionCoroutine2(this.action, completion);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      ActionCoroutine2 coroutine = (ActionCoroutine2) create((CoroutineScope) obj,
            (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      // invoke builds a fresh instance through create and calls invokeSuspend with Unit directly.
      // Since the body never suspends, the action has finished when invoke returns.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // A failed result passed in is rethrown before the action runs, so the action is skipped in
      // that case.
      ResultKt.throwOnFailure(obj);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
