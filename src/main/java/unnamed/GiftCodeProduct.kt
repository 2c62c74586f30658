package unnamed

/**
 * A plan sold on the web shop or as a gift code (PeriodFormatter's tables): its id, the name
 * shown, the categories it unlocks, how many people it covers, the billing period, and the price
 * charged with the price before any discount.
 */
data class GiftCodeProduct(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val categories: Set<ChoiceValues>,
    @JvmField val seats: Int,
    @JvmField val period: BillingPeriod,
    @JvmField val price: Double,
    @JvmField val basePrice: Double,
)
