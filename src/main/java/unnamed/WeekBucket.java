/*
 * Pairs two weekly counts, hard and slips, as a value object with field-by-field equality, a hash
 * and a readable string.
 */
package unnamed;

public final class WeekBucket {
    public final int hard;
    public final int slips;

    public WeekBucket(int hard, int slips) {
        this.hard = hard;
        this.slips = slips;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof WeekBucket)) {
            return false;
        }
        WeekBucket bucket = (WeekBucket) other;
        if (this.hard != bucket.hard) {
            return false;
        }
        return this.slips == bucket.slips;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.hard);
        // Computes 31 * hash(hard) + hash(slips); for hard 2 and slips 3 that is 62 + 3 = 65.
        return Integer.hashCode(this.slips) + (h * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("WeekBucket(hard=");
        builder.append(this.hard);
        builder.append(", slips=");
        return ComposeHelpers.appendIntString(builder, this.slips, ")");
    }
}
