package unnamed

/**
 * The plan tier of a premium user (UserProfile.premiumTier, stored by name under
 * SUBSCRIPTION_TIER); null there means the highest tier. PLUS, FAMILY and MAXIMUM are the tiers
 * the code names, in the order of the habit-circle caps PlanAccess gives them (3, 5 and 10).
 *
 * [level] is the rank PlanAccess compares (a premium profile's plan level; 0 is no plan): the
 * tiers in that order from 1. [tierName] is the tier name the texts give (the Plus plan, the Family
 * plan, Maximum when no tier is set).
 */
enum class Cadence(@JvmField val level: Int, @JvmField val tierName: String) {
    PLUS(1, "Plus"),
    FAMILY(2, "Family"),
    MAXIMUM(3, "Maximum");

    /** The tier's name as the price label shows it; the code gives each tier one name in both modes. */
    fun displayName(faith: Boolean): String = tierName

    /** The store product id the tier is sold under (BillingManager's known ids); null while the table names none. */
    val productId: String? get() = tierByProductId.entries.firstOrNull { it.value == this }?.key

    companion object {
        /** The tier stored under name; null for no name or one no tier has. */
        @JvmStatic
        fun fromName(name: String?): Cadence? = entries.firstOrNull { it.name == name }

        /**
         * The store product ids of the tiers. No file names the product id of any tier, so there
         * are none: every id is unknown and maps to no tier.
         */
        private val tierByProductId: Map<String, Cadence> = emptyMap()

        /** The tier sold under productId; null for an id no tier is sold under. */
        @JvmStatic
        fun fromProductId(productId: String): Cadence? = tierByProductId[productId]
    }
}
