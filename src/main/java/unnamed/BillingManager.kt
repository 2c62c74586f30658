/*
 * Wraps a Play Billing client. It connects when constructed, and once setup succeeds it loads
 * subscription and one-time product details and quietly re-checks owned purchases. Results of
 * purchase flows come through the client listener into onPurchasesUpdated. Purchased items go to
 * PurchaseProcessor, pending ones to a message, and cancel or already-owned outcomes to the events
 * flow. The ready flag gates refreshPurchases. Both ready and productDetailsMap are volatile
 * because billing callbacks and IO coroutines write them.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BillingManager(context: Context) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and its other coroutines,
     * and Dispatchers.IO keeps the billing queries off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler))

    /**
     * With no replay, an event emitted while nothing collects is dropped. The extra buffer of 8
     * lets emit return at once while up to 8 events wait for slow collectors.
     */
    internal val _events = MutableSharedFlow<PurchaseEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<PurchaseEvent> = _events.asSharedFlow()

    @Volatile
    var ready = false
        private set

    @Volatile
    var productDetailsMap: Map<String, ProductDetails> = emptyMap()
        private set

    /**
     * The application context outlives any Activity. Enabling pending one-time purchases lets
     * INAPP purchases arrive in the PENDING state that handlePurchase handles.
     */
    internal val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        startConnection()
    }

    /**
     * Setup is asynchronous, so ready stays false and refreshPurchases returns early until
     * onBillingSetupFinished reports OK.
     */
    private fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    ready = true
                    // In this one coroutine, details load before purchases are refreshed.
                    // showErrors is false, so a failure at startup shows no message.
                    scope.launch {
                        queryProductDetails2()
                        refreshPurchases(showErrors = false)
                    }
                }
            }

            // Clearing ready makes later refreshPurchases calls return early instead of querying a
            // disconnected client.
            override fun onBillingServiceDisconnected() {
                ready = false
            }
        })
    }

    /**
     * Subscriptions and shield packs are queried in separate requests, and a failure in one does
     * not stop the other. For example, 2 subscriptions returned while INAPP fails yields a map of
     * just those 2.
     */
    internal suspend fun queryProductDetails2() {
        val subIds = getKnownProductIds()
        val subParams = subIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val inAppParams = shieldPackProductIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val merged = mutableMapOf<String, ProductDetails>()
        if (subParams.isNotEmpty()) {
            try {
                val result = billingClient.queryProductDetails(
                    QueryProductDetailsParams.newBuilder().setProductList(subParams).build()
                )
                if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A null productDetailsList adds nothing to the map.
                    result.productDetailsList?.forEach { merged[it.productId] = it }
                } else {
                    Log.w("BillingManager", "queryProductDetails(SUBS) failed: ${result.billingResult.debugMessage}")
                }
            } catch (e: Exception) {
                Log.e("BillingManager", "queryProductDetails(SUBS) error", e)
            }
        }
        if (inAppParams.isNotEmpty()) {
            try {
                val result = billingClient.queryProductDetails(
                    QueryProductDetailsParams.newBuilder().setProductList(inAppParams).build()
                )
                if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    result.productDetailsList?.forEach { merged[it.productId] = it }
                } else {
                    Log.w("BillingManager", "queryProductDetails(INAPP) failed: ${result.billingResult.debugMessage}")
                }
            } catch (e: Exception) {
                Log.e("BillingManager", "queryProductDetails(INAPP) error", e)
            }
        }
        // The map is replaced in one assignment, so readers of the volatile field never see it
        // half filled. If both queries fail, the map becomes empty.
        productDetailsMap = merged
    }

    fun showMessage(message: String) {
        scope.launch {
            emitMessage(message)
        }
    }

    /**
     * Only PURCHASED and PENDING are acted on, and any other state is ignored. isCurrent is passed
     * on as shouldNotify.
     */
    fun handlePurchase(purchase: Purchase, isCurrent: Boolean) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                scope.launch {
                    PurchaseProcessor(
                        purchase = purchase,
                        shouldNotify = isCurrent,
                        manager = this@BillingManager
                    ).process()
                }
            }
            Purchase.PurchaseState.PENDING -> {
                scope.launch {
                    emitMessage("Your purchase is pending. It will activate automatically once processed.")
                }
            }
        }
    }

    /**
     * An OK result with a null purchase list does nothing.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { handlePurchase(it, isCurrent = true) }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                scope.launch { _events.emit(PurchaseEvent.Canceled) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                scope.launch { _events.emit(PurchaseEvent.Restored) }
            }
            else -> {
                val message = billingResult.debugMessage
                // A blank debug message falls back to the generic failure text.
                showMessage(if (message.isBlank()) "Purchase failed. Please try again." else message)
            }
        }
    }

    /**
     * The SUBS and INAPP queries run one after the other. If either is not OK, no purchase is
     * handled.
     */
    suspend fun refreshPurchases(showErrors: Boolean) {
        if (!ready) {
            if (showErrors) showMessage("Can't reach the store right now \u2014 check your connection and try again.")
            return
        }
        try {
            val subs = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            val inApp = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            if (subs.billingResult.responseCode != BillingClient.BillingResponseCode.OK ||
                inApp.billingResult.responseCode != BillingClient.BillingResponseCode.OK
            ) {
                if (showErrors) showMessage("Couldn't check your purchases. Please try again.")
                return
            }
            // In-app purchases come first. maxByOrNull keeps the first of equal maxima, so on a
            // level tie an in-app purchase with a known id would win.
            val purchases = inApp.purchasesList + subs.purchasesList
            val fresh = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (fresh.isNotEmpty()) {
                // Only the known plan with the highest level is activated as the current one
                val highest = fresh
                    .filter { purchase -> purchase.products.any { it in getKnownProductIds() } }
                    .maxByOrNull { purchase -> purchase.products.maxOf { PlanAccess.getLevelForProduct(it) } }
                fresh.forEach { handlePurchase(it, isCurrent = (it === highest)) }
            } else {
                // A user-started refresh reports NoPurchasesRestored, while the silent startup
                // refresh emits NatureClaimEmpty.
                _events.emit(if (showErrors) PurchaseEvent.NoPurchasesRestored else PurchaseEvent.NatureClaimEmpty)
            }
        } catch (e: Exception) {
            // Errors are swallowed silently unless showErrors is true.
            if (showErrors) showMessage("Couldn't check your purchases. Please try again.")
        }
    }

    companion object {
        val shieldPackProductIds = listOf(
            "alvalio_shield_pack_1",
            "alvalio_shield_pack_3",
            "alvalio_shield_pack_7"
        )

        /**
         * Cadence entries without a productId are skipped, and duplicates are kept.
         */
        fun getKnownProductIds(): List<String> {
            val cadenceIds = Cadence.entries.mapNotNull { it.productId }
            val productIds = SubscriptionProduct.entries.map { it.productId }
            return productIds + cadenceIds
        }
    }
}
