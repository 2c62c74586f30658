/*
 * Suspend lambda of two arguments that writes two captured strings into DataStore preferences
 * under the FLOW_TODAY and FLOW_DATE keys of PrefKeys. create copies both strings into a fresh
 * instance bound to the preferences it is given. invoke builds that instance and runs it at once,
 * returning Unit as the body never suspends.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveFlowDayCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
   /**
    * Set only by create, so the body must run on an instance made through create or invoke.
    */
   public Object preferences;
   public final String $todayStr;
   public final String $dateStr;

   public SaveFlowDayCoroutine(String todayStr, String dateStr, Continuation $completion) {
      super(2, $completion);
      this.$todayStr = todayStr;
      this.$dateStr = dateStr;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SaveFlowDayCoroutine coroutine = new SaveFlowDayCoroutine(this.$todayStr, this.$dateStr, completion);
      coroutine.preferences = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SaveFlowDayCoroutine coroutine = (SaveFlowDayCoroutine)this.create((MutablePreferences)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if resumed with a failure result.
      ResultKt.throwOnFailure($result);
      MutablePreferences p = (MutablePreferences)this.preferences;
      p.set(PrefKeys.INSTANCE.getFLOW_TODAY(), this.$todayStr);
      p.set(PrefKeys.INSTANCE.getFLOW_DATE(), this.$dateStr);
      return Unit.INSTANCE;
   }
}
