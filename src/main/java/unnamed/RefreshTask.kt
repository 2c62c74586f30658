/*
 * Reloads product details first, then purchases, with error display turned off.
 */
package unnamed

class RefreshTask(private val owner: BillingManager) : suspend () -> Unit {
    override suspend operator fun invoke() {
        owner.queryProductDetails2()
        owner.refreshPurchases(showErrors = false)
    }
}
