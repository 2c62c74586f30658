package unnamed

/**
 * A saved postpartum self-check (POSTPARTUM_CHECKS, as PostpartumSupportContent.parseScreeningEntries
 * reads it): its date (yyyy-MM-dd), who took it, and the answers 0..3 to the PHQ-9 and GAD-2
 * questions in question order.
 */
data class ScreeningEntry(
    @JvmField val date: String,
    @JvmField val role: ParentRole,
    @JvmField val phq9Answers: List<Int>,
    @JvmField val gad2Answers: List<Int>,
)
