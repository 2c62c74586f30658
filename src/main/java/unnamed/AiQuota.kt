package unnamed

/**
 * The plan-gated features that PlanAccess checks: a feature opens at [requiredTier] or above,
 * with every category when [requiresComplete], or with one of [categories].
 *
 * The code does not give each feature's tier and categories, so each gets the strictest gate:
 * the highest tier and no category (which never unlocks), unless the code shows otherwise.
 */
enum class AiQuota(
    @JvmField val requiredTier: Cadence = Cadence.MAXIMUM,
    @JvmField val categories: Set<ChoiceValues> = emptySet(),
    @JvmField val requiresComplete: Boolean = false,
) {
    ADAPTIVE_COACH,
    AI_UNLIMITED,
    BABY_TRACKER,
    BIBLE_AUDIO,
    BIBLE_JOURNEYS,
    BIBLE_NOTES,
    CHURCH,
    CREATE_GROUP,
    CYCLE_INSIGHTS,
    DEVOTIONAL_PLANS,
    FAMILY_RELAY,
    FORM_COACH,
    JOURNAL_HISTORY,

    // LegalDocuments: "Starting or scheduling a room requires the Plus plan or higher".
    LIVE_ROOMS(Cadence.PLUS),
    MENS_MIND_AUDIO,
    PARTNER_COACHING,
    PRAYER_WALK_MAP,
    REAL_STAKES,
    SANCTUARY_FULL,
    TRENDS,
    VERSES_PREMIUM,
    WALK_AI_CHECK,
    WALK_PLUS,
    WEARABLE_INSIGHTS,
    WOMEN_MIND_AUDIO,
}
