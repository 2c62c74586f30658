package unnamed

/**
 * A points level (DateUtil.faithMilestones, fitnessMilestones): its name, its number counted from
 * 1, the lifetime points that reach it and its emoji.
 */
data class LevelInfo(
    @JvmField val name: String,
    @JvmField val level: Int,
    @JvmField val minPoints: Int,
    @JvmField val emoji: String,
)
