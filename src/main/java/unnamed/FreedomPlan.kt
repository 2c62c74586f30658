package unnamed

/** A Freedom devotional plan: its key, title, a one-line subtitle, and its days in order. */
data class FreedomPlan(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val days: List<DevotionalDay>,
)
