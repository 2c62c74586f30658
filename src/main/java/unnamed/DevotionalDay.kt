package unnamed

/**
 * One day of a devotional plan: its heading, the passage (reference and text), a reflection, a
 * prayer, and one thing to do that day.
 */
data class DevotionalDay(
    @JvmField val title: String,
    @JvmField val reference: String,
    @JvmField val verse: String,
    @JvmField val reflection: String,
    @JvmField val prayer: String,
    @JvmField val challenge: String,
) {
    /**
     * The numbered form the plan screen writes, with the verse before its reference. A day is read
     * by its place in the plan's list, so the number is not kept.
     */
    constructor(
        day: Int,
        title: String,
        verse: String,
        reference: String,
        reflection: String,
        prayer: String,
        challenge: String,
    ) : this(title, reference, verse, reflection, prayer, challenge)
}
