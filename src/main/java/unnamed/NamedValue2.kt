package unnamed

/** A walking plan: its id, name, emoji and description, the phases it runs through in order, and whether it is premium. */
data class NamedValue2(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val emoji: String,
    @JvmField val description: String,
    @JvmField val phases: List<WalkPhase>,
    @JvmField val premium: Boolean,
) {
    /** The place in the plan [seconds] into the walk. */
    fun segmentAt(seconds: Int): WalkCursor {
        if (phases.isEmpty()) return WalkCursor(0, null, seconds, 0, false)
        var start = 0
        phases.forEachIndexed { index, phase ->
            val end = start + phase.seconds
            if (seconds < end) return WalkCursor(index, phase, seconds - start, end - seconds, false)
            start = end
        }
        return WalkCursor(phases.size, null, 0, 0, true)
    }
}
