// A point in time as Clock.now gives it (read by SessionData, CachedConfigStore and ChangeRecordFactory): epoch milliseconds, the microseconds of it, and the whole seconds of it.
package unnamed;

public final class Timestamp {
    public final long value;
    public final long micros;
    public final long seconds;

    public Timestamp(long value) {
        this.value = value;
        this.micros = value * 1000;
        this.seconds = value / 1000;
    }
}
