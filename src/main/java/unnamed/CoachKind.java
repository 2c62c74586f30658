/*
 * Declares twenty coach categories; ordinals follow declaration order, so reordering the constants
 * changes ordinal() values.
 */
package unnamed;

public enum CoachKind {
    PERIOD_PAIN,
    PERIOD,
    FRESH_START,
    STRONG,
    LATE_LUTEAL,
    LUTEAL,
    SHORT_SLEEP,
    LOW_MOOD,
    TIRED,
    STRONG_DAY,
    STEADY_DAY,
    SABBATH,
    MEN_PEAK,
    MEN_BUILD,
    MEN_REST,
    MEN_RESET,
    LATER_LIFE,
    LOSS,
    ANXIOUS,
    PERIMENOPAUSE
}
