package unnamed

/**
 * The plan tier of a premium user (UserProfile.premiumTier, stored by name under
 * SUBSCRIPTION_TIER); null there means the highest tier. PLUS, FAMILY and MAXIMUM are the tiers
 * the code names, in the order of the habit-circle caps PlanAccess gives them (3, 5 and 10).
 */
enum class Cadence {
    PLUS,
    FAMILY,
    MAXIMUM;

    companion object {
        /** The tier stored under name; null for no name or one no tier has. */
        @JvmStatic
        fun fromName(name: String?): Cadence? = entries.firstOrNull { it.name == name }
    }
}
