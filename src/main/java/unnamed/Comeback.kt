package unnamed

/**
 * A chance to win back a streak: streak is the streak to restore (the lost one, or for an offer the
 * current one), daysMissed the days missed (0 for an offer made before anything is lost), and the
 * chance lasts until deadline (yyyy-MM-dd). extraDay gives one more day to come back.
 */
data class Comeback(
    @JvmField val streak: Int,
    @JvmField val daysMissed: Int,
    @JvmField val deadline: String,
    @JvmField val extraDay: Boolean,
)
