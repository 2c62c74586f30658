package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body that runs the view model's callback once. */
public final class ActionCoroutine extends Js1 implements TwoArgSuspendFunction {
   public final CircleViewModel action;

   public ActionCoroutine(CircleViewModel action, xP completion) {
      super(2, completion);
      this.action = action;
   }

   @Override
   public final xP create(Object value, xP completion) {
      return new ActionCoroutine(this.action, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh copy bound to the given completion and runs its body immediately. Unit is
      // returned whatever invokeSuspend yields.
      ActionCoroutine coroutine = (ActionCoroutine) this.create((CoroutineScope) scope, (xP) completion);
      Unit2 unit = Unit2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Eq2.a(result);
      this.action.callback.invoke();
      return Unit2.a;
   }
}
