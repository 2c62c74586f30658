/*
 * Collects the api client's trackEvents flow, handing each event to a TrackSubscriptionCollector
 * built with this scope and the same client, limit owner, load status, id set and request id.
 * Because the source is a SharedFlow, collect never returns normally and ends only on
 * cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class SharedFlowCollector(
    private val apiClient: ApiClient,
    private val maxTracks: PropertyOwner,
    private val trackLoadStatus: TrackLoadStatus,
    private val ids: LinkedHashSet<Any?>,
    private val requestId: String
) {
    suspend operator fun CoroutineScope.invoke() {
        (apiClient.trackEvents.flow as SharedFlow<*>).collect(
            TrackSubscriptionCollector(
                this,
                this@SharedFlowCollector.apiClient,
                this@SharedFlowCollector.maxTracks,
                this@SharedFlowCollector.trackLoadStatus,
                this@SharedFlowCollector.ids,
                this@SharedFlowCollector.requestId
            )
        )
    }
}
