/*
 * Builds a callback flow from the view model's second repository, the key, the payload and the
 * constant 14, then collects it with UserStateCollector.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.flow.callbackFlow

class SendPayloadAction(val viewModel: AppViewModel, val key: String, val payload: ByteArray) {
    @Suppress("unused")
    suspend fun invoke() {
        val repository = viewModel.repository2
        // collect suspends until the flow completes, so invoke returns only after the producer
        // closes.
        callbackFlow(DailyTipsProducer(repository, key, 14L, payload, null)).collect(UserStateCollector(21, viewModel))
    }
}
