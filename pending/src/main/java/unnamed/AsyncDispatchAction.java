package unnamed;

public final class AsyncDispatchAction implements Pf0 {
   public final boolean enabled;
   public final Qf0 onResult;
   public final HabitListEntry holder;
   public final Pf0 onStart;

   public AsyncDispatchAction(HabitListEntry holder, boolean enabled, Pf0 onStart, Qf0 onResult) {
      this.holder = holder;
      this.enabled = enabled;
      this.onStart = onStart;
      this.onResult = onResult;
   }

   @Override
   public Object invoke() {
      Session session = this.holder.session;
      boolean enabled = this.enabled;
      Pf0 onStart = this.onStart;
      Qf0 onResult = this.onResult;
      BibleStudiesScreenKt.onStudyClick(enabled, onStart, onResult, session);
      return rA1.a;
   }
}
