package unnamed

/**
 * What an ovulation estimate rests on (CycleCalculator.classifyDay), in the order it prefers
 * them: a positive LH test, a basal body temperature shift, the mucus peak, or the calendar date
 * alone.
 */
enum class FertilityMethod {
    LH,
    BBT,
    MUCUS,
    CALENDAR,
}
