package unnamed;

/**
 * One day's move of a streak, as StreakRewards.advanceStreak works it out before storing it: the
 * comeback record to store under the streak's comeback key, the new streak length, the broken
 * length a comeback just restored (comebackFrom, 0 for none) and the broken length the user can
 * still win back (recoverableStreak, 0 for none).
 */
public final class StreakUpdate {
   public final UsageRecord record;
   public final int streak;
   public final int comebackFrom;
   public final int recoverableStreak;

   public StreakUpdate(UsageRecord record, int streak, int comebackFrom, int recoverableStreak) {
      this.record = record;
      this.streak = streak;
      this.comebackFrom = comebackFrom;
      this.recoverableStreak = recoverableStreak;
   }

   /**
    * The bits of defaults name the arguments left at their default of 0: 4 comebackFrom, 8
    * recoverableStreak.
    */
   public StreakUpdate(UsageRecord record, int streak, int comebackFrom, int recoverableStreak, int defaults) {
      this(record, streak, (defaults & 4) != 0 ? 0 : comebackFrom, (defaults & 8) != 0 ? 0 : recoverableStreak);
   }
}
