/*
 * Asks the billing manager to refresh purchases without showing errors.
 */
package unnamed

internal suspend fun refresh2(owner: BillingManager) {
    owner.refreshPurchases(
        showErrors = false,
    )
}
