package unnamed

/**
 * One line of the cycle report (CycleCalculator.buildInsights): whether the value lies in the
 * typical range, what is measured, the user's value, the typical range and a short note on it.
 */
data class Insight(
    @JvmField val inRange: Boolean,
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val typical: String,
    @JvmField val note: String,
)
