/*
 * Starts two collectors in the caller's scope that copy a church's testimony ids and praying posts
 * into view-model state.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.initializeScreen(vm: AppViewModel, churchName: String) {
    // Each collect suspends, so separate launches let both streams run at once.
    launch {
        vm.repository.observeTestimonyIds(churchName).collect { ids ->
            vm.updateState { copy(testimonyIds = ids) }
        }
    }
    launch {
        vm.repository.observePrayingPosts(churchName).collect { posts ->
            vm.updateState { copy(communicationPosts = posts) }
        }
    }
}
