/*
 * Suspend lambda that writes the SLEEP_TIMER preference into a MutablePreferences, storing
 * $minutes after MathUtils.clamp with bounds 0 and 120.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SleepTimerUpdate extends SuspendLambda implements TwoArgSuspendFunction {

   public final int $minutes;
   public Object L$0;

   public SleepTimerUpdate(int minutes, Continuation continuation) {
      super(2, continuation);
      this.$minutes = minutes;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SleepTimerUpdate update = new SleepTimerUpdate(this.$minutes, continuation);
      update.L$0 = value;
      return update;
   }

   @Override
   public final Object invoke(Object preferences, Object continuation) {
      // invoke goes through create so each call works on its own instance and L$0 rather than this
      // one's.
      return ((SleepTimerUpdate)this.create((MutablePreferences)preferences, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutablePreferences preferences = (MutablePreferences)L$0;
      // The body has no suspension point and finishes in one pass; throwOnFailure rethrows if the
      // incoming result holds a failure.
      ResultKt.throwOnFailure(result);
      Preferences.Key<Integer> sleepTimerKey = PrefKeys.INSTANCE.getSLEEP_TIMER();
      preferences.set(sleepTimerKey, MathUtils.clamp($minutes, 0, 120));
      return Unit.INSTANCE;
   }
}
