package unnamed

/**
 * A check-in insight (JournalUtils.collectInsights): the sentence shown, the factor it is about,
 * how far that factor's average on the days with the habit lies from the days without it
 * (negative when lower), and how many days of each kind it rests on. Insights are listed by the
 * size of the difference, largest first.
 */
data class Insight2(
    @JvmField val text: String,
    @JvmField val factor: CheckInFactor,
    @JvmField val value: Double,
    @JvmField val withDays: Int,
    @JvmField val withoutDays: Int,
)
