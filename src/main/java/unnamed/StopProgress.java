package unnamed;

/**
 * The journey stops one walk moved past (StreakRewards.claimJourneyReward): the name of the last
 * stop reached, the points they earn and whether the journey's final stop was among them.
 */
public final class StopProgress {
   public final String stopName;
   public final int points;
   public final boolean complete;

   public StopProgress(String stopName, int points, boolean complete) {
      this.stopName = stopName;
      this.points = points;
      this.complete = complete;
   }
}
