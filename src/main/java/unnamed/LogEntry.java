package unnamed;

/**
 * One entry of HabitNudges' habit log: when something was opened and its key, such as
 * "route:journal" or "play:&lt;session id&gt;".
 */
public final class LogEntry {
    public final long timestamp;
    public final String key;

    public LogEntry(long timestamp, String key) {
        this.timestamp = timestamp;
        this.key = key;
    }
}
