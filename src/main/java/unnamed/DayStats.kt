package unnamed

/**
 * One day of the environment log, keyed by its yyyy-MM-dd date: the pressure range, the largest
 * 24-hour fall (positive), the highest temperature and humidity, the brightest light, the screen
 * minutes (all day and around midnight) and the loudest noise.
 */
data class DayStats(
    @JvmField val date: String,
    @JvmField val pressureMin: Double? = null,
    @JvmField val pressureMax: Double? = null,
    @JvmField val maxDrop: Double? = null,
    @JvmField val temperatureC: Double? = null,
    @JvmField val humidity: Int? = null,
    @JvmField val lightLux: Int? = null,
    @JvmField val screenMinutes: Int? = null,
    @JvmField val lateScreenMinutes: Int? = null,
    @JvmField val noiseDb: Int? = null,
)

/** Whether the phone was used around midnight that day (null when not recorded); the rhythms count such nights. */
val DayStats.lateNight: Boolean? get() = lateScreenMinutes?.let { it > 0 }
