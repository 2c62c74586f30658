/*
 * Returns the first value emitted by a repository flow for the given path. Once first() has that
 * value it cancels the flow, which ends the producer.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class ObserveFirstValue(
    private val viewModel: AppViewModel,
    private val path: String,
) {
    suspend operator fun invoke(): Any? =
        callbackFlow(RepositoryValueProducer(viewModel.repository2, path, null)).first()
}
