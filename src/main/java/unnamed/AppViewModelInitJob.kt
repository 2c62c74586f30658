/*
 * Suspends until the view model has processed its pending steps.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun appViewModelInitJob(viewModel: AppViewModel) {
    viewModel.processPendingSteps()
}
