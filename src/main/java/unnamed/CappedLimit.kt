package unnamed

/**
 * The pacing step goal for a day (StepGoalCalculator.computeStepGoal): the goal after today's
 * adjustments (0 on a rest day), the base goal it was worked out from, whether that base comes
 * from the user's own recent days and how many days it took, whether the day is capped to rest
 * (a planned rest day or a severe morning; the score then uses rest-style scoring), and the
 * reasons shown for the adjustments.
 */
data class CappedLimit(
    @JvmField val limit: Int,
    @JvmField val baseGoal: Int,
    @JvmField val personalized: Boolean,
    @JvmField val sampleCount: Int,
    @JvmField val hardCap: Boolean,
    @JvmField val reasons: List<String>,
)
