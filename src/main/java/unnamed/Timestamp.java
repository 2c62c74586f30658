// A point in time as Clock.now gives it (read by SessionData and CachedConfigStore): epoch milliseconds, and the whole seconds of it.
package unnamed;

public final class Timestamp {
    public final long value;
    public final long seconds;

    public Timestamp(long value) {
        this.value = value;
        this.seconds = value / 1000;
    }
}
