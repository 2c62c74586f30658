/*
 * Launches two concurrent coroutines in the caller's scope, one for groups and one for group
 * members, both for the same name.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StartSessionJobs(private val viewModel: AppViewModel, private val name: String) {
    fun start(scope: CoroutineScope) {
        scope.launch { ObserveGroupsTask(viewModel, name).run() }
        scope.launch { ReadGroupMembersTask(viewModel, name).run() }
    }
}
