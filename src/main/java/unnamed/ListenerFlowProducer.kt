package unnamed

import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Attaches a realtime listener to [collection] that sends the documents as objects of [type],
 * and keeps it registered until the producer is closed.
 */
suspend fun <T : Any> ProducerScope<List<T>>.listenerFlowProducer(
    collection: CollectionReference,
    repository: AppRepository,
    type: Class<T>)
{
    // The listener stays registered until awaitClose runs its block, so every snapshot after the
    // first is also sent to this producer.
    val reg = collection.addListener {
            snap, err ->
        if (err != null) {
            // An error sends nothing, so collectors keep the last list they received.
            return@addListener
        }
        if (snap == null) {
            // A null snapshot with no error sends an empty list.
            trySend(emptyList())
            return@addListener
        }
        // Documents whose conversion returns null are dropped rather than sent.
        val items = snap.documents.mapNotNull { it.toObject(type) }
        // trySend does not suspend inside the callback, and a failed send is not retried.
        trySend(items)
    }
    // Suspends until the channel is closed or cancelled, then detaches the listener.
    awaitClose { reg.remove() }
}
