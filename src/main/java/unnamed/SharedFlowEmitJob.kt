/*
 * Sends a pending-purchase event to the billing manager's event flow.
 */
package unnamed

suspend fun sharedFlowEmitJob(source: BillingManager) {
    source._events.emit(BillingEvent.PendingPurchase)
}
