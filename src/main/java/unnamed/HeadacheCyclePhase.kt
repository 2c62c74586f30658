package unnamed

/**
 * Where in the cycle a headache fell (CycleInsights.classifyPhase): around the period, around
 * ovulation, in the days before the period, or elsewhere.
 */
enum class HeadacheCyclePhase {
    MENSTRUAL,
    MID,
    PREMENSTRUAL,
    OTHER,
}
