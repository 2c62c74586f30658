package unnamed;

/** The birth control method; the order is the one the reminder switches count on (BirthControlReminder, CycleReminders). */
public enum ContraceptiveMethod {
    NONE("None"),
    COMBINED("Combined pill"),
    MINIPILL("Mini-pill"),
    COMBINED_24("24-day pill"),
    PATCH("Patch"),
    RING("Ring"),
    SHOT("Shot"),
    IUD("IUD"),
    IMPLANT("Implant");

    public final String label;

    ContraceptiveMethod(String label) {
        this.label = label;
    }

    /** The pills, taken every day (ordinals 1 to 3). */
    public boolean isDailyPill() {
        return this == COMBINED || this == MINIPILL || this == COMBINED_24;
    }
}
