package unnamed

/**
 * One baby's day, as CareStrings.summarizeDay counts it: feeds (breast, bottle and solids), the
 * breast feeds and their minutes, bottle millilitres and count, solids, pumped millilitres, sleep
 * minutes and count, wet and dirty diapers, and the last feed, diaper change and wake-up times in
 * epoch millis (null when the log has none).
 */
data class DailySummary(
    @JvmField val feeds: Int,
    @JvmField val breastFeeds: Int,
    @JvmField val breastMinutes: Int,
    @JvmField val bottleAmount: Int,
    @JvmField val bottles: Int,
    @JvmField val solids: Int,
    @JvmField val pumpedAmount: Int,
    @JvmField val sleepMinutes: Int,
    @JvmField val sleepCount: Int,
    @JvmField val wetDiapers: Int,
    @JvmField val dirtyDiapers: Int,
    @JvmField val lastFeedAt: Long?,
    @JvmField val lastDiaperAt: Long?,
    @JvmField val lastWakeAt: Long?,
)
