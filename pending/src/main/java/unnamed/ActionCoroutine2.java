package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ActionCoroutine2 extends Js1 implements Sf0 {
   public final Pf0 action;

   public ActionCoroutine2(Pf0 action, xP continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final xP create(Object obj, xP completion) {
      return new ActionCoroutine2(this.action, completion);
   }

   /**
    * Creates a fresh instance bound to the completion and runs invokeSuspend straight away. The
    * body never suspends, so action has run by the time unit is returned.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      ActionCoroutine2 coroutine = (ActionCoroutine2) create((CoroutineScope) obj,
            (xP) obj2);
      rA1 unit = rA1.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      Eq2.a(obj);
      this.action.invoke();
      return rA1.a;
   }
}
