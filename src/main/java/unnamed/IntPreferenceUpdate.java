/*
 * Suspend lambda of two arguments that adds a fixed number of reward points to a DataStore
 * MutablePreferences. create builds a fresh instance carrying the same $value and binds it to the
 * preferences passed in. invoke calls create and runs the body straight away, returning Unit since
 * the body never suspends.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class IntPreferenceUpdate extends SuspendLambda implements TwoArgSuspendFunction {
   /**
    * Set only by create; invokeSuspend casts it to MutablePreferences.
    */
   public Object preferences;
   public final int $value;

   public IntPreferenceUpdate(final int value, final Continuation $completion) {
      super(2, $completion);
      this.$value = value;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      IntPreferenceUpdate update = new IntPreferenceUpdate(this.$value, completion);
      update.preferences = value;
      return update;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      IntPreferenceUpdate update = (IntPreferenceUpdate)this.create((MutablePreferences)p1, (Continuation)p2);
      Unit unit = Unit.INSTANCE;
      update.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if resumed with a failure result.
      ResultKt.throwOnFailure($result);
      MutablePreferences p = (MutablePreferences)this.preferences;
      StreakRewards.addRewardPoints(p, this.$value);
      return Unit.INSTANCE;
   }
}
