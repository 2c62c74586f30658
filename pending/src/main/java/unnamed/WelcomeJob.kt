/*
 * Submits a purchase's key and value as a single record and updates the view model's plan only
 * when the repository reports success.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

private suspend fun welcomeJob(purchase: PurchaseEvent, viewModel: AppViewModel) {
    val event = purchase as PurchaseInfo
    val data = RecordEntry(event.key, event.value)
    if (PurchaseRepository.instance.submit(listOf(data)) == RequestSuccess.instance) viewModel.applyPlanUpdate()
}
