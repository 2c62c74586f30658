/*
 * Immutable record of one activity period: when it ended, how long it lasted, steps counted,
 * credit, charging state and a day label. getRate turns steps and duration into steps per second,
 * and isQualified applies duration and rate thresholds to that rate. Equality, hashing and the
 * text form cover all six fields.
 */
package unnamed;

import java.util.Objects;

public final class Bucket {
    /** Wall-clock ms when this bucket ended. */
    public final long endWallMs;
    public final long durMs;
    public final int steps;
    public final int credited;
    public final boolean charging;
    public final String day;

    public Bucket(long endWallMs, long durMs, int steps, int credited,
                  boolean charging, String day) {
        this.endWallMs = endWallMs;
        this.durMs = durMs;
        this.steps = steps;
        this.credited = credited;
        this.charging = charging;
        this.day = day;
    }

    /** Walking rate, steps/sec. */
    public double getRate() {
        // A zero or negative duration gives 0 rather than dividing by zero; for example 1200 steps
        // over 600000 ms gives 1200 / 600.0 = 2.0.
        return durMs <= 0 ? 0 : steps / (durMs / 1000.0);
    }

    public boolean isQualified() {
        // Qualifies only from 10 minutes up to 2700000 ms inclusive with at least 0.4 steps per
        // second; for example 300 steps over 900000 ms gives about 0.33 and fails.
        return durMs >= 600000L
                && durMs < 2700001L
                && getRate() >= 0.4;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bucket)) return false;
        Bucket b = (Bucket) o;
        return endWallMs == b.endWallMs
                && durMs == b.durMs
                && steps == b.steps
                && credited == b.credited
                && charging == b.charging
                && Objects.equals(day, b.day);
    }

    @Override public int hashCode() {
        // Folds in the same six fields equals compares, so equal buckets produce equal hashes.
        int result = ComposeUtils.hashCombineLong(Long.hashCode(endWallMs) * 31, 31, durMs);
        result = IntHasher.combine(steps, result, 31);
        result = DataClassSupport.addBoolean(IntHasher.combine(credited, result, 31), 31, charging);
        return day.hashCode() + result;
    }

    @Override public String toString() {
        return "Bucket(endWallMs=" + endWallMs + ", durMs=" + durMs
                + ", steps=" + steps + ", credited=" + credited
                + ", charging=" + charging + ", day=" + day + ")";
    }
}
