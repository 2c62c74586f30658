package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

public final class IntPreferenceUpdate extends Js1 implements TwoArgSuspendFunction {
   public Object preferences;
   public final int $value;

   public IntPreferenceUpdate(final int value, final xP $completion) {
      super(2, $completion);
      this.$value = value;
   }

   @Override
   public final xP create(Object value, xP completion) {
      IntPreferenceUpdate update = new IntPreferenceUpdate(this.$value, completion);
      update.preferences = value;
      return update;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      IntPreferenceUpdate update = (IntPreferenceUpdate)this.create((MutablePreferences)p1, (xP)p2);
      Unit2 unit = Unit2.INSTANCE;
      update.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Eq2.throwOnFailure($result);
      MutablePreferences p = (MutablePreferences)this.preferences;
      StreakRewards.addRewardPoints(p, this.$value);
      return Unit2.INSTANCE;
   }
}
