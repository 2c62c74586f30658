package unnamed

/**
 * One day of the pacing log (PACING_DAYS): the pain and fatigue levels 1..5 (0 when not logged),
 * the date and whether it was planned as a rest day. StepGoalCalculator lowers the step goal
 * after heavy days and sets none on a rest day.
 */
data class DayRecord(
    @JvmField val painLevel: Int,
    @JvmField val fatigueLevel: Int,
    @JvmField val date: String,
    @JvmField val restDay: Boolean,
)
