/*
 * Starts familyRelaysLoader and observeInviteCodes as concurrent child coroutines of the receiver
 * scope, and neither waits for the other.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("unused")
private suspend fun CoroutineScope.modelRefreshLauncher(model: AppViewModel, query: String) {
    launch { familyRelaysLoader(model, query) }
    launch { observeInviteCodes(model, query) }
}
