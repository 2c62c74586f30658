/*
 * Immutable tally of four counts, with value equality over all four, a hash combining them and a
 * Tally(...) string form.
 */
package unnamed;

public final class PrayerTally {
    public final int plants;
    public final int answered;
    public final int praying;
    public final int daysOfPrayer;

    public PrayerTally(int i, int i2, int i3, int i4) {
        this.plants = i;
        this.answered = i2;
        this.praying = i3;
        this.daysOfPrayer = i4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrayerTally)) {
            return false;
        }
        PrayerTally prayerTally = (PrayerTally) obj;
        // Plain int comparisons: two tallies are equal only when each of the four counts matches.
        if (this.plants != prayerTally.plants || this.answered != prayerTally.answered || this.praying != prayerTally.praying || this.daysOfPrayer != prayerTally.daysOfPrayer) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds plants, answered and praying through IntHasher.combine with multiplier 31, then
        // adds daysOfPrayer's hash. Each step depends only on the counts, so equal tallies hash
        // alike.
        return Integer.hashCode(this.daysOfPrayer) + IntHasher.combine(this.praying, IntHasher.combine(this.answered, Integer.hashCode(this.plants) * 31, 31), 31);
    }

    public final String toString() {
        return ComposeHelpers.appendIntString(new StringBuilder("Tally(plants=").append(this.plants).append(", answered=").append(this.answered).append(", praying=").append(this.praying).append(", daysOfPrayer="), this.daysOfPrayer, ")");
    }
}
