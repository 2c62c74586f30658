/*
 * Asks the view model's billing to refresh purchases, passing false.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun functionToSuspendFunction(viewModel: AppViewModel) {
    viewModel.billing.refreshPurchases(false)
}
