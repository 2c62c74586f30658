/*
 * An immutable reminder schedule with an on switch, a repeat interval in hours, and start and end
 * hours. It has value equality, a hash code and a readable string form. copy takes a bit mask that
 * says which fields come from the source and which from the arguments.
 */
package unnamed;

public final class ReminderSetting {
    public final boolean on;
    public final int everyHours;
    public final int startHour;
    public final int endHour;

    public ReminderSetting(boolean on, int everyHours, int startHour, int endHour) {
        this.on = on;
        this.everyHours = everyHours;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    /**
     * Each set mask bit keeps the source's field instead of the argument: 1 is on, 2 is
     * everyHours, 4 is startHour and 8 is endHour. For example, mask 5 keeps on and startHour from
     * src and takes everyHours and endHour from the arguments.
     */
    public static ReminderSetting copy(ReminderSetting src, boolean on, int everyHours, int startHour, int endHour, int mask) {
        if ((mask & 1) != 0) {
            on = src.on;
        }
        if ((mask & 2) != 0) {
            everyHours = src.everyHours;
        }
        if ((mask & 4) != 0) {
            startHour = src.startHour;
        }
        if ((mask & 8) != 0) {
            endHour = src.endHour;
        }
        // Throws on a null src even when mask is 0 and no field was read.
        src.getClass();
        return new ReminderSetting(on, everyHours, startHour, endHour);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReminderSetting)) return false;
        ReminderSetting that = (ReminderSetting) obj;
        if (this.on != that.on) return false;
        if (this.everyHours != that.everyHours) return false;
        if (this.startHour != that.startHour) return false;
        if (this.endHour != that.endHour) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of on times 31 and folds in the later fields with IntHasher.combine
        // and a multiplier of 31. endHour's hash is added last, so fields that are equal under
        // equals give equal hashes.
        int result = Boolean.hashCode(this.on) * 31;
        result = IntHasher.combine(this.everyHours, result, 31);
        result = IntHasher.combine(this.startHour, result, 31);
        return Integer.hashCode(this.endHour) + result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("Setting(on=").append(this.on).append(", everyHours=").append(this.everyHours).append(", startHour=")
                .append(this.startHour).append(", endHour="), this.endHour, ")");
    }
}
