/*
 * Hands the whole refresh to the view model's trial monitoring call.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun refreshCoroutine(viewModel: AppViewModel) {
    viewModel.monitorTrial()
}
