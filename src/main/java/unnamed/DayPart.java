package unnamed;

/** The four parts of the day HabitNudges groups its log by (see HabitNudges.partOfDay). */
public enum DayPart {
    MORNING,
    AFTERNOON,
    EVENING,
    NIGHT
}
