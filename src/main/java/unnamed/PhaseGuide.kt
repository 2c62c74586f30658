package unnamed

/**
 * One day's plan for the current cycle phase (DateUtil.phaseGuide), as the phase plan card shows
 * it: the intro (how the phase may feel), the Move tab's title line and activity bullets, the
 * Nourish tab's title line, foods to eat more of and to ease up on and a meal to try, the Mind
 * tab's title line, prompts to reflect on and a tip, and the factor the phase puts on the step
 * goal.
 */
data class PhaseGuide(
    @JvmField val intro: String,
    @JvmField val moveTitle: String,
    @JvmField val moveBullets: List<String>,
    @JvmField val nourishTitle: String,
    @JvmField val eatMore: List<String>,
    @JvmField val easeUp: List<String>,
    @JvmField val tryMeal: String,
    @JvmField val mindTitle: String,
    @JvmField val reflectOn: List<String>,
    @JvmField val mindTip: String,
    @JvmField val stepMultiplier: Double,
)
