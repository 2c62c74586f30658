/*
 * A deferred click action that opens a study when it runs, passing along the stored enabled flag,
 * the start and result callbacks and the holder's session.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AsyncDispatchAction implements Function0 {
   public final boolean enabled;
   public final Function1 onResult;
   public final HabitListEntry holder;
   public final Function0 onStart;

   public AsyncDispatchAction(HabitListEntry holder, boolean enabled, Function0 onStart, Function1 onResult) {
      this.holder = holder;
      this.enabled = enabled;
      this.onStart = onStart;
      this.onResult = onResult;
   }

   @Override
   public Object invoke() {
      // The session is read when the action runs, not when it is built, so a session replaced on
      // the holder in between is the one used.
      Session session = this.holder.session;
      boolean enabled = this.enabled;
      Function0 onStart = this.onStart;
      Function1 onResult = this.onResult;
      BibleStudiesScreenKtKt.openStudy(enabled, onStart, onResult, session);
      return Unit.INSTANCE;
   }
}
