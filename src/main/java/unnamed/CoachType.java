package unnamed;

/**
 * Why the paywall was opened (AppState.paywallReason, AppViewModel.startFreeTrial): the paid
 * feature the user tapped (its access is checked with PlanAccess under the feature's own name),
 * or GENERIC when no one feature led there.
 *
 * These are the constants the code names. PlanAccess.categoryForCoach switches on ordinals 0 to
 * 32, an enum of 33 constants in an order the code does not show; its
 * cases do not line up with this order.
 */
public enum CoachType {
    GENERIC,
    ADAPTIVE_COACH,
    BABY_TRACKER,
    BIBLE_AUDIO,
    BODY_ENERGY,
    CAMERA_FORM_COACH,
    CREATE_GROUP,
    CYCLE_INSIGHTS,
    FAMILY_RELAY,
    HYMNS,
    JOURNAL_LIMIT,
    LIVE_ROOMS,
    MENS_HEALTH,
    PARTNER_COACHING,
    PRAYER_WALK_MAP,
    PREMIUM_AUDIO,
    PREMIUM_DEVOTIONAL,
    PREMIUM_VERSES,
    REAL_STAKES_CHALLENGE,
    SANCTUARY,
    TRENDS,
    WALK_AI_CHECK,
    WALK_PLUS,
    WEARABLE_INSIGHTS
}
