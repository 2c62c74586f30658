package unnamed

/** A Bible study in the list: its session, the topic it is grouped under, and its length in minutes. */
data class HabitListEntry(
    @JvmField val session: Session,
    @JvmField val topic: String,
    @JvmField val minutes: Int,
)
