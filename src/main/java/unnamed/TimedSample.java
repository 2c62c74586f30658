/*
 * Immutable pair of a value and its time in milliseconds, equal only when both fields match.
 */
package unnamed;

public final class TimedSample {
    public final long tMs;
    public final double value;

    /**
     * The constructor takes the value first and then the time, the reverse of the field order.
     */
    public TimedSample(double value, long tMs) {
        this.tMs = tMs;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedSample)) {
            return false;
        }
        TimedSample sample = (TimedSample) other;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching Double.hashCode
        // below.
        return this.tMs == sample.tMs && Double.compare(this.value, sample.value) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.tMs);
        return Double.hashCode(this.value) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "Sample(tMs=" + this.tMs + ", value=" + this.value + ")";
    }
}
