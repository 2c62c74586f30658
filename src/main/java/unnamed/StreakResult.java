package unnamed;

import java.util.Map;

/**
 * What StreakRewards.advanceStreak did to a streak: whether shields bridged missed days, the
 * streak length now, whether it changed (false when today was already counted), the broken
 * length a comeback restored (0 for none) and the broken length still to win back (0 for none).
 */
public final class StreakResult {
   public final boolean usedShield;
   public final int streak;
   public final boolean changed;
   public final int comebackFrom;
   public final int recoverableStreak;

   public StreakResult(boolean usedShield, int streak, boolean changed, int comebackFrom, int recoverableStreak) {
      this.usedShield = usedShield;
      this.streak = streak;
      this.changed = changed;
      this.comebackFrom = comebackFrom;
      this.recoverableStreak = recoverableStreak;
   }

   /**
    * The bonus points of StreakRewards.milestones for reaching this length, or null when the
    * length is not a milestone.
    */
   public final Integer milestoneBonus() {
      return (Integer) ((Map) StreakRewards.milestones).get(this.streak);
   }
}
