// The billing names: the purchase events BillingManager sends on its events flow (UserStateCollector mode 1 handles them) and other names its pieces use.
package unnamed

/**
 * What BillingManager tells the app about purchases. The kinds are the ones UserStateCollector's
 * handleEvent takes; BillingManager's own names for the plain kinds stand in the companion.
 */
sealed class PurchaseEvent {
    companion object {
        /** The buyer left the purchase flow: the app only stops waiting. */
        val Canceled: PurchaseEvent get() = RestoreRequestEvent

        /** The item is owned already: the app reads its plan again. */
        val Restored: PurchaseEvent get() = ClaimEvent

        /** A restore the user asked for found no purchase. */
        val NoPurchasesRestored: PurchaseEvent get() = NoPurchasesEvent

        /** The silent restore at start found no purchase: the app reads its plan again. */
        val NatureClaimEmpty: PurchaseEvent get() = ClaimEvent

        val PendingPurchase: PurchaseEvent get() = PendingPurchaseEvent
    }
}

/** A plan was bought: its in-app product or tier (null for a product of neither), product id and token. */
class PlanChangeEvent(val placement: InAppProduct?, val tier: Cadence?, val productId: String, val purchaseToken: String) : PurchaseEvent()

/** A streak shield pack was bought and consumed: count shields are added. */
class StreakShieldEvent(val count: Int) : PurchaseEvent()

/** A message for the user. */
class MessageEvent(val message: String) : PurchaseEvent()

object RestoreRequestEvent : PurchaseEvent()

object PendingPurchaseEvent : PurchaseEvent()

object ClaimEvent : PurchaseEvent()

object NoPurchasesEvent : PurchaseEvent()

/** The events under the name SharedFlowEmitJob gives them. */
typealias BillingEvent = PurchaseEvent

/** BillingManager under the name FlowEmitCall gives it. */
typealias EventEmitter = BillingManager

/** BillingManager's scope's handler (CoroutineErrorHandler2, under the handler's key). */
typealias CoroutineErrorHandler = CoroutineErrorHandler2

/** The plan products BillingManager knows, as PlanAccess ranks them (getLevelForProduct). */
typealias SubscriptionProduct = InAppProduct
