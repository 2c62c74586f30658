package unnamed

/**
 * A devotional plan (DevotionalScreen's plans): its title and subtitle, emoji and colour, the
 * audience it is offered to (null for everyone) and its days in order.
 */
data class DevotionalPlan(
    val id: String,
    val title: String,
    val subtitle: String,
    val emoji: String,
    val colorHex: String,
    val gender: Gender?,
    val days: List<DevotionalDay>,
)
