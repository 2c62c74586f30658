/*
 * Handles one purchase. A subscription is acknowledged if needed and, when shouldNotify is set,
 * announced as a PlanChangeEvent; a shield pack is consumed and turned into a StreakShieldEvent.
 * Each Billing callback completes a CompletableDeferred that process awaits. Errors while
 * acknowledging or consuming are only logged, and a purchase holding both kinds of product runs
 * both branches.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred

class PurchaseProcessor(private val purchase: Purchase, private val manager: BillingManager, private val shouldNotify: Boolean) {
    suspend fun process() {
        val products = purchase.products
        // Only the first matching product in each list is used, so a purchase with several
        // products is handled as at most one subscription and one shield pack.
        val subscriptionId = products.firstOrNull { BillingManager.getKnownProductIds().contains(it) }
        val shieldPackId = products.firstOrNull { BillingManager.shieldPackProductIds.contains(it) }
        if (subscriptionId != null) {
            if (!purchase.isAcknowledged) {
                try {
                    // A missing token throws, which the catch below logs; the notification step
                    // still runs afterwards.
                    val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                    val joiner = AcknowledgePurchaseParams.newBuilder()
                    joiner.setPurchaseToken(token)
                    val cont = CompletableDeferred<Any>()
                    val interlaced = AcknowledgePurchaseResponseListener { cont.complete(it) }
                    manager.billingClient.acknowledgePurchase(joiner.build(), interlaced)
                    val code = (cont.await() as BillingResult).responseCode
                } catch (e: Exception) {
                    Log.e("BillingManager", "acknowledgePurchase error", e)
                }
            }
            if (shouldNotify) {
                val cadence = Cadence.fromProductId(subscriptionId)
                val placement = InAppProduct.entries.firstOrNull { it.productId == subscriptionId }
                // An event is sent when either lookup succeeds, so its placement or its cadence
                // may be null.
                if (cadence != null || placement != null) {
                    manager._events.emit(PlanChangeEvent(placement, cadence, subscriptionId, purchase.purchaseToken))
                }
            }
        }
        if (shieldPackId != null) {
            try {
                val token2 = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val params = ConsumeParams.newBuilder()
                params.setPurchaseToken(token2)
                val deferred = CompletableDeferred<Any>()
                val session = ConsumeResponseListener { result, token -> deferred.complete(ConsumeResult(result, token)) }
                manager.billingClient.consumeAsync(params.build(), session)
                val consumeResult = deferred.await() as ConsumeResult
                // Only response code 0 emits an event; any other code just logs the debug message.
                if (consumeResult.billingResult.responseCode == 0) {
                    // For example, alvalio_shield_pack_3 yields 3; an id that is in the shield
                    // list but not matched here emits an event with 0.
                    val added = when (shieldPackId) {
                        "alvalio_shield_pack_1" -> 1
                        "alvalio_shield_pack_3" -> 3
                        "alvalio_shield_pack_7" -> 7
                        else -> 0
                    }
                    manager._events.emit(StreakShieldEvent(added))
                } else {
                    Log.w("BillingManager", "consumePurchase failed: " + consumeResult.billingResult.debugMessage)
                }
            } catch (e2: Exception) {
                Log.e("BillingManager", "consumePurchase error", e2)
            }
        }
    }
}
