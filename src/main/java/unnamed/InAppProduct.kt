package unnamed

/**
 * A one-time store product that grants the highest plan level (UserProfile.subscriptionPlan,
 * stored by name under SUBSCRIPTION_PLAN; PlanAccess.getLevelForProduct). No product of this
 * kind is named anywhere in the code, so there are none: a stored name reads as no product.
 */
enum class InAppProduct(@JvmField val productId: String) {
    ;

    companion object {
        /** Every product, for Java callers. */
        @JvmField
        val entryList: List<InAppProduct> = entries
    }
}
