package unnamed

/**
 * A running timer of the baby log, at most one per baby and kind (BREAST or SLEEP): the baby's id,
 * the kind, when it started, the side a feed started on, the milliseconds accumulated so far and
 * those on the left and the right side, and the side it is on now.
 */
data class BreastfeedSession(
    @JvmField val baby: String,
    @JvmField val type: EventType,
    @JvmField val startedAt: Long,
    @JvmField val startSide: Side?,
    @JvmField val accMs: Long,
    @JvmField val leftMs: Long,
    @JvmField val rightMs: Long,
    @JvmField val side: Side?,
)
