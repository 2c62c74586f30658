/*
 * Immutable holder that copies six values from a ResultBuilder, casting each to its field type. A
 * value of the wrong type makes the constructor throw ClassCastException, while null values pass
 * through unchanged.
 */
package unnamed;

public final class StorySyncBundle {
    public final SettingsSnapshot2 authState;
    public final SessionInfo sessionInfo;
    public final DeviceInfo deviceInfo;
    /**
     * The three time values stay boxed Long, so any of them may be null.
     */
    public final Long startTime;
    public final Long endTime;
    public final Long timeoutMillis;

    public StorySyncBundle(ResultBuilder resultBuilder) {
        this.authState = (SettingsSnapshot2) resultBuilder.authState;
        this.sessionInfo = (SessionInfo) resultBuilder.sessionInfo;
        this.deviceInfo = (DeviceInfo) resultBuilder.deviceInfo;
        this.startTime = (Long) resultBuilder.startTime;
        this.endTime = (Long) resultBuilder.endTime;
        this.timeoutMillis = (Long) resultBuilder.timeoutMillis;
    }
}
