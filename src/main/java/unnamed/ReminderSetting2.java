package unnamed;

/**
 * A daily reminder setting: whether it is on and its time in minutes after midnight. The listen
 * planner keeps one per prayer slot and the breath advisor one for its breath break.
 */
public final class ReminderSetting2 {
    public final boolean enabled;
    public final int minuteOfDay;

    public ReminderSetting2(boolean enabled, int minuteOfDay) {
        this.enabled = enabled;
        this.minuteOfDay = minuteOfDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReminderSetting2)) {
            return false;
        }
        ReminderSetting2 that = (ReminderSetting2) other;
        return this.enabled == that.enabled && this.minuteOfDay == that.minuteOfDay;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled) * 31 + Integer.hashCode(this.minuteOfDay);
    }

    @Override
    public String toString() {
        return "ReminderSetting(enabled=" + this.enabled + ", minuteOfDay=" + this.minuteOfDay + ')';
    }
}
