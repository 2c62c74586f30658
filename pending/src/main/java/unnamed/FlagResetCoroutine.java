package unnamed;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class FlagResetCoroutine extends Js1 implements Sf0 {
   public final boolean $enabled;
   public final MutableState<Boolean> $flagState;

   public FlagResetCoroutine(boolean bool, MutableState<Boolean> mutableState, xP continuation) {
      super(2, continuation);
      this.$enabled = bool;
      this.$flagState = mutableState;
   }

   @Override
   public final xP create(Object obj, xP completion) {
      return new FlagResetCoroutine(this.$enabled, this.$flagState, completion);
   }

   /**
    * Runs invokeSuspend on a fresh instance straight away. The body never suspends, so the flag is
    * updated before unit is returned.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      FlagResetCoroutine coroutine = (FlagResetCoroutine) create((CoroutineScope) obj,
            (xP) obj2);
      rA1 unit = rA1.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   /**
    * Only clears the flag when $enabled is false. When $enabled is true, the state is left as it
    * is and is never set to true here.
    */
   @Override
   public final Object invokeSuspend(Object obj) {
      Eq2.a(obj);
      if (!this.$enabled) {
         Boolean bool = Boolean.FALSE;
         this.$flagState.setValue(bool);
      }
      return rA1.a;
   }
}
