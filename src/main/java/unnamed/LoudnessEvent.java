/*
 * Immutable record of one detected event: a kind, a millisecond time, a duration and a
 * peakOverFloorDb reading. withKind copies an event under a new kind, and equality and hashing
 * cover all four fields.
 */
package unnamed;

/** One detected audio event. */
public final class LoudnessEvent {

    public final EventKind kind;
    public final long atMs;
    public final int durationMs;
    public final double peakOverFloorDb;

    public
    LoudnessEvent(EventKind kind, long atMs, int durationMs, double peakOverFloorDb)
    {
        this.kind = kind; this.atMs = atMs; this.durationMs = durationMs; this.peakOverFloorDb = peakOverFloorDb;
    }

    public static
    LoudnessEvent withKind(LoudnessEvent e, EventKind kind)
    {
        return new LoudnessEvent(
                kind, e.atMs, e.durationMs, e.peakOverFloorDb);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LoudnessEvent))
            return false;
        LoudnessEvent other = (LoudnessEvent) o;

        // kind is compared by reference.
        if (this.kind != other.kind)
            return false;
        if (this.atMs != other.atMs)
            return false;
        if (this.durationMs != other.durationMs)
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
        // Double.hashCode below.
        if (Double.compare(this.peakOverFloorDb, other.peakOverFloorDb) != 0)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null kind makes this throw NullPointerException.
        int result = this.kind.hashCode();
        result = 31 * result + Long.hashCode(this.atMs);
        result = 31 * result + Integer.hashCode(this.durationMs);
        result = 31 * result + Double.hashCode(this.peakOverFloorDb);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "Event(", not with the class name.
        return "Event(" +
                "kind=" + this.kind +
                ", atMs=" + this.atMs +
                ", durationMs=" + this.durationMs +
                ", peakOverFloorDb=" + this.peakOverFloorDb +
                ')';
    }
}
