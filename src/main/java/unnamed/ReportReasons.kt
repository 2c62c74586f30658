// The live room's reaction emoji (the emoji of Constants.reactionPairs, each shown with its label), which a received reaction must be one of.
package unnamed

object ReportReasons {
    /** The emoji a room reaction may carry; a reaction with any other is dropped. */
    val allowed: Set<String> = Constants.reactionPairs.map { (it as Pair<*, *>).first as String }.toSet()

    /**
     * A live room's title as LiveRoomParser keeps it: control characters turned into spaces,
     * trimmed, and cut to the 80 characters the room's notification shows (LiveRoomService).
     */
    @JvmStatic
    fun normalizeTitle(title: String): String =
        title.replace(Regex("[\\u0000-\\u001f\\u007f]"), " ").trim().take(80)
}

/** The same emoji, as the reaction sender (StateFactory3.sendReaction) names them. */
val ReportReasons.reactions: Set<String> get() = allowed
