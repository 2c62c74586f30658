package unnamed

/**
 * What the last Health Connect sync read (AppState.health), cached as JSON by
 * HealthSyncRepository: when it was read (atMs), today's and each day's steps (yyyy-MM-dd keys),
 * last night's sleep, resting heart rate and heart-rate variability with their baselines, blood
 * oxygen (%), the latest heart rate, recent workouts, the apps the data came from, minutes asleep
 * and resting heart rate by day, and the days whose steps were left out. A metric the device does
 * not record is null.
 */
data class BillingAccount(
    @JvmField val atMs: Long,
    @JvmField val stepsToday: Long?,
    @JvmField val stepsByDay: Map<String, Long>,
    @JvmField val sleep: CycleLength?,
    @JvmField val restingHr: Int?,
    @JvmField val restingHrBaseline: Int?,
    @JvmField val hrv: Int?,
    @JvmField val hrvBaseline: Int?,
    @JvmField val spo2: Double?,
    @JvmField val heartRate: Int?,
    @JvmField val workouts: List<WorkoutSummary>,
    @JvmField val sources: List<String>,
    @JvmField val sleepByDay: Map<String, Int>,
    @JvmField val rhrByDay: Map<String, Int>,
    @JvmField val stepsIgnored: List<String>,
)
