/*
 * Lists four outdoor light levels, each with a minute count, a label, an icon and an advice text
 * for display.
 */
package unnamed;

public enum LightExposure {
    /**
     * INDOOR carries 0 minutes, and its advice sends the user outside instead of giving a
     * duration.
     */
    INDOOR(0, "Indoor light", "\ud83d\udca1", "Even a bright room is far dimmer than outdoors. Step outside, or stand right by a window."),
    DIM(30, "Dim daylight", "\ud83c\udf25\ufe0f", "Overcast or shade. About 30 minutes outside gives you a good morning dose."),
    BRIGHT(15, "Bright daylight", "⛅", "Bright outside. About 15 minutes is enough."),
    SUN(10, "Full sun", "☀\ufe0f", "Full sun. About 10 minutes does it. Don't look straight at the sun.");

    public final String advice;
    public final String icon;
    public final String label;
    /**
     * Suggested time outside in minutes: 30, 15 and 10 for the outdoor levels, 0 for INDOOR.
     */
    public final int minutes;

    LightExposure(int minutes, String label, String icon, String advice) {
        this.minutes = minutes;
        this.label = label;
        this.icon = icon;
        this.advice = advice;
    }
}
