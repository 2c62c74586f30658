package unnamed

/**
 * One step of the ACTS prayer (DateUtil.prayerSteps): its letter, its name (Adoration,
 * Confession, Thanksgiving, Supplication) and how to pray it.
 */
data class ActsItem(
    @JvmField val letter: String,
    @JvmField val title: String,
    @JvmField val description: String,
)
