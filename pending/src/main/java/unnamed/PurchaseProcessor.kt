package unnamed

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class PurchaseProcessor(private val purchase: Purchase, private val manager: BillingManager, private val shouldNotify: Boolean) {
    suspend fun process() {
        val products = purchase.a()
        // Of the purchase's products, only the first one matching each list is used.
        val subscriptionId = products.firstOrNull { BillingManager.knownProductIds().contains(it) }
        val shieldPackId = products.firstOrNull { BillingManager.shieldPackProductIds.contains(it) }
        if (subscriptionId != null) {
            // A missing field counts as acknowledged, so only an explicit false leads to an
            // acknowledge call.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                try {
                    val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                    val joiner = Joiner(2)
                    joiner.token = token
                    val cont = CompletableDeferred<Any>()
                    val interlaced = CleanableHandle(3, false)
                    interlaced.deferred = cont
                    manager.billingClient.acknowledgePurchase(joiner, interlaced)
                    // Suspends until the billing callback completes the deferred.
                    val code = (cont.await() as ResponseStatus).code
                } catch (e: Exception) {
                    LogHelper.log(Log.e("BillingManager", "acknowledgePurchase error", e))
                }
            }
            if (shouldNotify) {
                val cadence = CadenceLookup.fromProductId(subscriptionId)
                val placement = InAppProduct.entries.firstOrNull { it.productId == subscriptionId }
                // Emitted only when the product maps to a cadence or an in-app product.
                if (cadence != null || placement != null) {
                    manager.events.emit(PlanChangeEvent(placement, cadence, subscriptionId, purchase.purchaseToken))
                }
            }
        }
        // Checked separately from the subscription branch, so one purchase can be both
        // acknowledged and consumed.
        if (shieldPackId != null) {
            try {
                val token2 = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val params = AesGcmSivVariant()
                params.token = token2
                val deferred = CompletableDeferred<Any>()
                val session = AuthClient(3, false)
                session.deferred = deferred
                manager.billingClient.consumePurchase(session, params)
                val consumeResult = deferred.await() as ConsumeOutcome
                // Shields are granted only after a consume with response code 0; any other code
                // grants none.
                if (consumeResult.billingResult.code == 0) {
                    // An unrecognised pack id still emits an event, with 0 shields.
                    val added = when (shieldPackId) {
                        "alvalio_shield_pack_1" -> 1
                        "alvalio_shield_pack_3" -> 3
                        "alvalio_shield_pack_7" -> 7
                        else -> 0
                    }
                    manager.events.emit(StreakShieldEvent(added))
                } else {
                    LogHelper.log(Log.w("BillingManager", "consumePurchase failed: " + consumeResult.billingResult.debugMessage))
                }
            } catch (e2: Exception) {
                LogHelper.log(Log.e("BillingManager", "consumePurchase error", e2))
            }
        }
    }
}
