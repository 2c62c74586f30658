package unnamed

/**
 * Where a walk stands in its plan: the phase at [index] (null for a plan without phases or once
 * the plan is done), the seconds already spent in it and the seconds left of it, and whether every
 * phase is behind the walk.
 */
data class WalkCursor(
    @JvmField val index: Int,
    @JvmField val phase: WalkPhase?,
    @JvmField val elapsedSec: Int,
    @JvmField val secondsLeft: Int,
    @JvmField val finished: Boolean,
)
