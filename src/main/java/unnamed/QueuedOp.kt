package unnamed

/**
 * An op of the baby log waiting to be sent to a family (BabyState.outbox, stored as "f", "i" and
 * "o"): the family it goes to, its id (the time it was queued) and the op itself as JSON text.
 */
data class QueuedOp(
    @JvmField val familyId: String,
    @JvmField val id: String,
    @JvmField val payload: String,
)
