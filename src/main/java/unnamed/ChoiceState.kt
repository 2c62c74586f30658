package unnamed

/**
 * A plan offer shown once at a moment that matters (welcome, a league promotion, a streak
 * milestone). id is what the shown-moments set records, so the same offer is not shown twice;
 * features are the plan perks listed on the sheet, at most three.
 */
data class ChoiceState(
    @JvmField val id: String,
    @JvmField val glyph: String,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val features: List<String>,
)
