package unnamed

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope

/**
 * The block of a callbackFlow that listens to [query] and sends the ids of its documents until
 * the flow closes; [tag] names the flow in the log. The continuation is the one a suspending
 * block is made with; the block starts without one.
 */
class QuerySnapshotProducer(
    private val query: Query,
    private val tag: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) = scope.snapshotProducer(query, tag)
}
