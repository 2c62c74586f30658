package unnamed;

/**
 * The nudge HabitNudges plans: the habit key, the time in epoch milliseconds it is due at (unit),
 * and the number of days the habit was seen on (minus), which breaks ties between equal times.
 */
public final class NudgeSlot {
    public final String key;
    public final long unit;
    public final int minus;

    public NudgeSlot(String key, long unit, int minus) {
        this.key = key;
        this.unit = unit;
        this.minus = minus;
    }
}
