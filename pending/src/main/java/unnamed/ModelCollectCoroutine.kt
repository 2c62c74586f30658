/*
 * Collects a callback flow that partnerLinkFlow feeds for the query into an AppStateCollector, and
 * any upstream error goes to catchHandler with the model.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

@Suppress("unused")
private suspend fun modelCollectCoroutine(model: AppViewModel, query: String) {
    val repo = model.repository2
    val flow = callbackFlow {
        partnerLinkFlow(this, repo, query)
    }.catch { catchHandler(it, model) }
    flow.collect(AppStateCollector(model, query, 1))
}
