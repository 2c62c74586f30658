package unnamed

/**
 * A recovery plan for one kind of struggle (RecoveryData.buildPlan): an optional medical warning,
 * the verses (or, without faith content, short quotes), practical tips and the helplines to offer.
 */
data class HelplineSection(
    @JvmField val warning: String?,
    @JvmField val verses: List<VerseReference>,
    @JvmField val tips: List<String>,
    @JvmField val helplines: List<FreedomHelpline>,
)
