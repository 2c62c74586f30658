/*
 * Delegates the refresh to the view model's processPendingSteps and does nothing else.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun refreshData(viewModel: AppViewModel) {
    viewModel.processPendingSteps()
}
