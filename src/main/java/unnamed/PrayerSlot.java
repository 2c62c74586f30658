/*
 * Three fixed daily slots, each tying a Goal period to a label, a message and a target inside a
 * start-to-end window.
 */
package unnamed;

public enum PrayerSlot {
    MORNING(Goal.MORNING, "Morning prayer", 420, 300, 660, "Your morning prayer is ready"),
    MIDDAY(Goal.MIDDAY, "Midday reset", 750, 660, 1020, "Time for a midday reset"),
    EVENING(Goal.EVENING, "Evening wind-down", 1230, 1020, 1410, "Your evening wind-down is ready");

    public final Goal period;
    public final String label;
    public final String message;
    public final int targetMinute;
    public final int windowEndMinute;
    public final int windowStartMinute;

    /**
     * Arguments arrive as target, window start, window end, unlike the field order; the windows
     * chain, 300 to 660, 660 to 1020, 1020 to 1410, and each target lies inside its own.
     */
    private PrayerSlot(Goal period, String label, int targetMinute, int windowStartMinute, int windowEndMinute, String message) {
        this.period = period;
        this.label = label;
        this.targetMinute = targetMinute;
        this.windowStartMinute = windowStartMinute;
        this.windowEndMinute = windowEndMinute;
        this.message = message;
    }
}
