/*
 * Starts two sibling coroutines in the caller's scope for the same code, one running
 * CodeRefreshJob and the other CodeUpdatesJob.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRefreshJobs(
    private val viewModel: AppViewModel,
    private val code: String
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch(block = CodeRefreshJob(viewModel, code))
        scope.launch(block = CodeUpdatesJob(viewModel, code))
    }
}
