package unnamed

/**
 * Dates (yyyy-MM-dd) worked out from the last period start and the cycle length: the next period,
 * ovulation 14 days before it, and the fertile window from five days before ovulation through
 * ovulation day. daysUntil counts days to the next period (0 when it is due or past) and daysLate
 * the days it is overdue (0 while it is not).
 */
data class CyclePrediction(
    @JvmField val nextPeriod: String,
    @JvmField val ovulation: String,
    @JvmField val fertileStart: String,
    @JvmField val fertileEnd: String,
    @JvmField val daysUntil: Int,
    @JvmField val daysLate: Int,
)
