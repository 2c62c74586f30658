package unnamed;

/**
 * One sleep classification from activity recognition, as the "phone_sleep" readings keep it: when
 * it was made (epoch milliseconds) and the confidence, 0 to 100, that the user was asleep.
 */
public final class SleepActivityEvent {
    public final long timestamp;
    public final int confidence;

    public SleepActivityEvent(long timestamp, int confidence) {
        this.timestamp = timestamp;
        this.confidence = confidence;
    }
}
