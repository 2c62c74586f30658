package unnamed

/**
 * One age band of CareStrings.napSchedules: the age in days from which it applies (napBandFor
 * reads it as maxAgeDays), the wake window in minutes, the hours of sleep a day, and a short nap
 * summary.
 */
data class NapBand(
    @JvmField val maxAgeDays: Int,
    @JvmField val minAwakeMin: Int,
    @JvmField val maxAwakeMin: Int,
    @JvmField val minSleepHours: Int,
    @JvmField val maxSleepHours: Int,
    @JvmField val naps: String,
)
