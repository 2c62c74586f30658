/*
 * Zero-argument callback that measures the time elapsed since startTime on the elapsedRealtime
 * clock when invoked. It publishes the name and duration into Compose state, then passes attempt,
 * name and duration to the wrapped three-argument function.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class TimedCallback implements kotlin.jvm.functions.Function0 {
   /**
    * Must come from SystemClock.elapsedRealtime, since invoke subtracts it from that clock.
    */
   public final long startTime;
   public final String name;
   public final kotlin.jvm.functions.Function3 callback;
   public final int attempt;
   public final MutableState nameState;
   public final MutableLongState durationState;

   public TimedCallback(
      long startTime,
      String name,
      kotlin.jvm.functions.Function3 callback,
      int attempt,
      MutableState nameState,
      MutableLongState durationState
   ) {
      this.startTime = startTime;
      this.name = name;
      this.callback = callback;
      this.attempt = attempt;
      this.nameState = nameState;
      this.durationState = durationState;
   }

   @Override
   public final Object invoke() {
      long duration = SystemClock.elapsedRealtime() - this.startTime;
      String currentName = this.name;
      // The state is written before the callback runs, so readers of the state already see these
      // values when it does.
      nameState.setValue(currentName);
      durationState.setLongValue(duration);
      kotlin.jvm.functions.Function3 target = this.callback;
      Integer attemptValue = this.attempt;
      Long durationValue = duration;
      target.invoke(attemptValue, currentName, durationValue);
      return Unit.INSTANCE;
   }
}
