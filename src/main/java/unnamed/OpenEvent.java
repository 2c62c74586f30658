// A use RhythmReminderManager learns rhythms from: a key ("open:<route>", "move:walk", "move:run") and when it happened.
package unnamed;

/** One open of a route (or a walk or run), stored by RhythmReminderManager as "key|time". */
public final class OpenEvent {
    public final String key;
    /** Epoch milliseconds. */
    public final long time;

    public OpenEvent(String key, long time) {
        this.key = key;
        this.time = time;
    }
}
