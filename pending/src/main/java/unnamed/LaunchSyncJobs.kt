package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the long-lived sync jobs for [id] in [scope]. */
internal fun AppViewModel.launchSyncJobs(scope: CoroutineScope, id: String, otherId: String) {
    // State kept by the members job across its updates
    var current: Any? = null
    var previous: Any? = null
    // Separate launches let each observer suspend indefinitely without blocking the rest;
    // cancelling scope stops them all.
    scope.launch {
        observeMembers(id, otherId) { value ->
            previous = current
            current = value
        }
    }
    scope.launch { observeFeed(id) }
    scope.launch { observePrayers(id) }
    scope.launch { observeWall(id) }
    scope.launch { observeNews(id, otherId) }
}
