package unnamed

/**
 * Last night's sleep as Health Connect recorded it: the session from start to end (epoch ms),
 * minutes asleep, the minutes in each stage, and the app the session came from.
 */
data class CycleLength(
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val minutes: Int,
    @JvmField val deep: Int,
    @JvmField val rem: Int,
    @JvmField val light: Int,
    @JvmField val awake: Int,
    @JvmField val source: String,
)
