// A hard moment of one struggle as InsightEngine counts it: when, and whether it was a slip.
package unnamed;

public final class UrgeEvent {
    private final long time;
    public final boolean slip;

    public UrgeEvent(long time, boolean slip) {
        this.time = time;
        this.slip = slip;
    }

    /** Epoch milliseconds. */
    public long timeMillis() {
        return time;
    }
}
