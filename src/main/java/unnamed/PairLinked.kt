package unnamed

/** An accountability pair linked by its invite code. */
data class PairLinked(val pairId: String)
