package unnamed;

import java.util.List;
import java.util.Locale;

/** Helpers for the training log: strength estimate + display formatting. */
public abstract class ExerciseUtils {

    /** Movement names offered for quick selection. */
    public static final List<String> EXERCISES = ListUtils.listOf(new String[]{
            "Bench press", "Squat", "Deadlift", "Overhead press", "Barbell row",
            "Pull-up", "Push-up", "Dumbbell curl", "Lunge", "Leg press", "Lat pulldown",
            "Plank (seconds)"});

    /**
     * Epley 1RM estimate: {@code weight × (1 + reps / 30)}. For bodyweight work
     * ({@code weight <= 0}, e.g. a plank hold) falls back to the rep/time count.
     */
    public static double estimateOneRepMax(BestRecord s) {
        // Example: 100 lb for 10 reps estimates 133.3 lb. At 30 reps the estimate is double the
        // weight.
        return s.weight <= 0 ? s.reps : s.weight * (1 + s.reps / 30.0);
    }

    /** "135 lb" (whole) or "135.5 lb" (fractional). */
    public static String formatWeight(double lb) {
        // Whole values print without decimals. Locale.US keeps "." as the separator whatever the
        // device locale.
        return lb % 1.0 == 0.0
                ? ((int) lb) + " lb"
                : String.format(Locale.US, "%.1f lb", lb);
    }
}
