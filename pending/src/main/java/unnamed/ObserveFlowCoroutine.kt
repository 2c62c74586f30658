/*
 * Collects deep link events that the repository pushes into a callback flow. A fresh trigger flag
 * is shared with the collector, and any upstream error is recorded and ends collection.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

suspend fun ObserveFlowCoroutine(
    viewModel: AppViewModel,
    deepLinkUri: String,
    deepLinkSource: String
) {
    val hasTriggeredDeepLink = TriggerFlag()
    val repository = viewModel.repository
    val flow = callbackFlow<Any?> {
        repository.listen(this, deepLinkUri, deepLinkSource)
    }.catch { viewModel.recordError("Deep link unavailable", it) }
    flow.collect(DeepLinkCollector(viewModel, hasTriggeredDeepLink, deepLinkUri, deepLinkSource, 0))
}
