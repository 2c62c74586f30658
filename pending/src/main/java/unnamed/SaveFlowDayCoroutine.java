package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.PrefKeys;

public final class SaveFlowDayCoroutine extends Js1 implements TwoArgSuspendFunction {
   public Object preferences;
   public final String $todayStr;
   public final String $dateStr;

   public SaveFlowDayCoroutine(String todayStr, String dateStr, xP $completion) {
      super(2, $completion);
      this.$todayStr = todayStr;
      this.$dateStr = dateStr;
   }

   @Override
   public final xP create(Object value, xP completion) {
      SaveFlowDayCoroutine coroutine = new SaveFlowDayCoroutine(this.$todayStr, this.$dateStr, completion);
      coroutine.preferences = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SaveFlowDayCoroutine coroutine = (SaveFlowDayCoroutine)this.create((MutablePreferences)p1, (xP)p2);
      Unit2 unit = Unit2.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Eq2.throwOnFailure($result);
      MutablePreferences p = (MutablePreferences)this.preferences;
      p.set(PrefKeys.INSTANCE.getFLOW_TODAY(), this.$todayStr);
      p.set(PrefKeys.INSTANCE.getFLOW_DATE(), this.$dateStr);
      return Unit2.INSTANCE;
   }
}
