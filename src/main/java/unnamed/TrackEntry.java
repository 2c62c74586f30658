/*
 * Immutable record of one tracked entry: a timestamp, a MealType, and two ints named quality and
 * full. equals compares all four fields and hashCode combines the same four, so equal entries hash
 * alike.
 */
package unnamed;

public final class TrackEntry {
    public final long timestamp;
    public final MealType kind;
    public final int quality;
    public final int full;

    public TrackEntry(long timestamp, MealType kind, int quality, int full) {
        super();
        this.timestamp = timestamp;
        this.kind = kind;
        this.quality = quality;
        this.full = full;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackEntry)) {
            return false;
        }
        TrackEntry that = (TrackEntry)other;
        if (this.timestamp != that.timestamp) {
            return false;
        }
        // kind is compared by reference.
        if (this.kind != that.kind) {
            return false;
        }
        if (this.quality != that.quality) {
            return false;
        }
        if (this.full != that.full) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // kind.hashCode() is called directly, so kind must be non-null; timestamp is folded in
        // first and full last.
        int result = Long.hashCode(this.timestamp) * 31;
        result = (this.kind.hashCode() + result) * 31;
        result = IntHasher.mix(this.quality, result, 31);
        return Integer.hashCode(this.full) + result;
    }

    @Override
    public String toString() {
        // The helper receives full and the closing ")" to finish the text.
        return StringBuilderUtil.appendAndBuild(new StringBuilder("").append(this.timestamp).append(", kind=").append(this.kind)
                .append(", quality=").append(this.quality).append(", full="), this.full, ")");
    }
}
