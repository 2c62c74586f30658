/*
 * Supplies the current wall-clock time, either as a new Timestamp from the shared instance or as
 * raw milliseconds.
 */
package unnamed;

public final class Clock {
    public static final Clock instance = new Clock();

    public final Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }

    /** The wall-clock time in epoch milliseconds. */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }
}
