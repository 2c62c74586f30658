package unnamed

/**
 * What one struggle's logged urges show (RecoveryData.buildInsights): how many there were, how
 * many did not end in a slip, the time-of-day band and the weekday most of them fall in (null
 * when none stands out) and up to two feelings that keep coming back.
 */
data class Insights(
    @JvmField val urges: Int,
    @JvmField val notSlipped: Int,
    @JvmField val timeBand: String?,
    @JvmField val weekday: String?,
    @JvmField val feelings: List<UrgeTag>,
)
