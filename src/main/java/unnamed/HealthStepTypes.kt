package unnamed

/**
 * One Health Connect step record as HealthDataReader.readStepSamples reads it: its span (epoch ms),
 * the step count, the app that wrote it, whether it was entered by hand, and whether a phone
 * recorded it.
 */
data class StepSample(
    val start: Long,
    val end: Long,
    val count: Long,
    val packageName: String,
    val manual: Boolean,
    val fromPhone: Boolean,
)

/**
 * A day's counted steps in HealthDataReader.dailyTotalsCache, kept with the raw total and the hash
 * of the blocked spans it was counted against, so a change in either makes it stale.
 */
data class CachedSteps(
    val total: Long,
    val sourceHash: Int,
    val counted: Long,
)

/** Counted steps by day (yyyy-MM-dd) and today's steps, as HealthDataReader.aggregateDailyTotals gives them. */
data class StepTotals(
    val byDay: Map<String, Long>,
    val today: Long?,
)

/**
 * One stage of a Health Connect sleep session (SleepSession.stages): its span (epoch ms) and the
 * stage code (SleepSessionRecord.STAGE_TYPE_*), which RecoveryInsights.sumStageMinutes sums by.
 */
data class SleepStageSpan(
    @JvmField val startMs: Long,
    @JvmField val endMs: Long,
    @JvmField val type: Int,
)

/** How rested the wearable data looks (RecoveryInsights.buildRecoveryAdvice). */
enum class RecoveryLevel {
    UNKNOWN,
    STEADY,
    TAKE_IT_EASY,
}
