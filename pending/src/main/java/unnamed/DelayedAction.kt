/*
 * Suspends while AppServices.kindOne verifies an empty list of purchases.
 */
package unnamed

suspend fun delayedAction() {
    AppServices.kindOne.verifyPurchases(emptyList())
}
