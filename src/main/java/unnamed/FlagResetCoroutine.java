/*
 * Coroutine body that sets a Compose boolean state to false when the captured enabled flag is
 * false, and otherwise leaves it alone.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean $enabled;
   public final MutableState<Boolean> $flagState;

   public FlagResetCoroutine(boolean bool, MutableState<Boolean> mutableState, Continuation continuation) {
      super(2, continuation);
      this.$enabled = bool;
      this.$flagState = mutableState;
   }

   @Override
   public final Continuation create(Object obj, Continuation completion) {
      return new FlagResetCoroutine(this.$enabled, this.$flagState, completion);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      FlagResetCoroutine coroutine = (FlagResetCoroutine) create((CoroutineScope) obj,
            (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      // invoke builds a fresh instance through create and runs the body at once, since nothing in
      // it suspends.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // A failed result passed in is rethrown before the state is touched.
      ResultKt.throwOnFailure(obj);
      // When enabled is true the state is left as it is, so a true value already there stays. This
      // body never sets true.
      if (!this.$enabled) {
         Boolean bool = Boolean.FALSE;
         this.$flagState.setValue(bool);
      }
      return Unit.INSTANCE;
   }
}
