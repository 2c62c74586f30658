package unnamed

/**
 * Today's score (DateUtil.buildDayPlan): the spiritual, physical and rhythm dimensions 0..100, the
 * overall score that blends them 40/35/25, its label and a tip aimed at the weakest dimension.
 */
data class LowerScore(
    @JvmField val spiritual: Int,
    @JvmField val physical: Int,
    @JvmField val rhythm: Int,
    @JvmField val overall: Int,
    @JvmField val label: String,
    @JvmField val tip: String,
)
