package unnamed

/**
 * Everything DateUtil.phaseGuide can say about one cycle phase, before the day picks from it: how
 * the phase may feel, the movement summary and activity ideas, the nutrition line with foods to eat
 * and to go easy on, meal ideas, the mindset line, journal prompts, tips, and the factor the phase
 * puts on the step goal (0.7 in the period week, above 1 around ovulation).
 */
data class PhaseContent(
    @JvmField val feelings: List<String>,
    @JvmField val summary: String,
    @JvmField val activities: List<String>,
    @JvmField val nutrition: String,
    @JvmField val foods: List<String>,
    @JvmField val avoid: List<String>,
    @JvmField val meals: List<String>,
    @JvmField val mindset: String,
    @JvmField val journalPrompts: List<String>,
    @JvmField val tips: List<String>,
    @JvmField val stepMultiplier: Double,
)
