/*
 * Immutable value holding one period's activity totals, with equality, hashing and a text form
 * built from all eleven fields. hashCode folds in the same fields that equals compares, and
 * toString lists them in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodStats {
   public final int days;
   public final long steps;
   public final double distanceKm;
   public final int activeMin;
   public final int kcal;
   public final int walks;
   public final int walkMin;
   public final String bestDay;
   public final int bestDaySteps;
   public final int avgSteps;
   public final int goalDays;

   public PeriodStats(int days, long steps, double distanceKm, int activeMin, int kcal, int walks, int walkMin, String bestDay, int bestDaySteps, int avgSteps, int goalDays) {
      super();
      this.days = days;
      this.steps = steps;
      this.distanceKm = distanceKm;
      this.activeMin = activeMin;
      this.kcal = kcal;
      this.walks = walks;
      this.walkMin = walkMin;
      this.bestDay = bestDay;
      this.bestDaySteps = bestDaySteps;
      this.avgSteps = avgSteps;
      this.goalDays = goalDays;
   }

   @Override
    public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof PeriodStats)) {
         return false;
      }

      PeriodStats stats = (PeriodStats) other;
      if (this.days != stats.days) {
         return false;
      }

      if (this.steps != stats.steps) {
         return false;
      }

      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so distanceKm
      // values of -0.0 and 0.0 make two objects unequal, unlike a plain == test.
      if (Double.compare(this.distanceKm, stats.distanceKm) != 0) {
         return false;
      }

      if (this.activeMin != stats.activeMin) {
         return false;
      }

      if (this.kcal != stats.kcal) {
         return false;
      }

      if (this.walks != stats.walks) {
         return false;
      }

      if (this.walkMin != stats.walkMin) {
         return false;
      }

      // Intrinsics.areEqual is null-aware: two null bestDay values match, while null against any
      // string does not.
      if (!Intrinsics.areEqual(this.bestDay, stats.bestDay)) {
         return false;
      }

      if (this.bestDaySteps != stats.bestDaySteps) {
         return false;
      }

      if (this.avgSteps != stats.avgSteps) {
         return false;
      }

      return this.goalDays == stats.goalDays;
   }

   @Override
    public final int hashCode() {
       // The hash starts from the hash of days times 31 and folds in steps, distanceKm, activeMin,
       // kcal, walks, walkMin, bestDay, bestDaySteps and avgSteps through the helpers, each given
       // 31 as its multiplier; the hash of goalDays is added last rather than multiplied.
       return Integer.hashCode(goalDays)
          + IntHasher.combine(
             avgSteps,
             IntHasher.combine(
                bestDaySteps,
                UiHelpers2.hashString(
                   IntHasher.combine(
                      walkMin,
                      IntHasher.combine(
                         walks,
                         IntHasher.combine(
                            kcal,
                            IntHasher.combine(
                               activeMin,
                               UiHelpers2.hashDouble(ComposeUtils.hashCombineLong(Integer.hashCode(days) * 31, 31, steps), 31, distanceKm),
                               31
                            ),
                            31
                         ),
                         31
                      ),
                      31
                   ),
                   31,
                   bestDay
                ),
                31
             ),
             31
          );
   }

   @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder("PeriodStats(days=");
      builder.append(this.days).append(", steps=").append(this.steps)
         .append(", distanceKm=").append(this.distanceKm).append(", activeMin=").append(this.activeMin)
         .append(", kcal=").append(this.kcal).append(", walks=").append(this.walks).append(", walkMin=")
         .append(this.walkMin).append(", bestDay=").append(this.bestDay).append(", bestDaySteps=").append(this.bestDaySteps)
         .append(", avgSteps=").append(this.avgSteps).append(", goalDays=");
      // appendAndBuild adds goalDays and the closing parenthesis, so days=7 and goalDays=3 give
      // text that starts PeriodStats(days=7, and ends goalDays=3).
      return StringBuilderUtil.appendAndBuild(builder, this.goalDays, ")");
   }
}
