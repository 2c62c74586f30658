package unnamed;

import java.time.LocalDate;
import java.util.HashSet;

/** Tally of one habit key in HabitNudges.topHabits: the days it was used and its recency weight. */
public final class HabitScore {
    public final HashSet<LocalDate> days = new HashSet<>();
    public double weight;
}
