package unnamed

/**
 * The day's state that the day nudges are judged on, stored in the "day_nudges" preferences as
 * its seven values joined by "|" in constructor order (see NudgeScheduler.parseSnapshot).
 */
data class NudgeSnapshot(
    /** The ISO date the snapshot was taken on. */
    @JvmField val date: String,
    @JvmField val steps: Int,
    @JvmField val goal: Int,
    @JvmField val paused: Boolean,
    @JvmField val streak: Int,
    @JvmField val streakDone: Boolean,
    /** Picks the prayer wording of the streak nudge over the practice wording. */
    @JvmField val prayer: Boolean,
)
