package unnamed

/**
 * A postpartum support topic (PostpartumSupportContent.supportTopics): its title, its emoji and
 * what to know about it.
 */
data class ConditionInfo(
    @JvmField val title: String,
    @JvmField val emoji: String,
    @JvmField val text: String,
)
