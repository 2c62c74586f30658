package unnamed

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends the newest testimonies, up to limit, into the producer through a Firestore snapshot
 * listener. The listener is removed when the channel closes.
 */
suspend fun ProducerScope<Any?>.TestimonyProducer(repository: FirestoreRepository, limit: Long) {
    val registration = repository.firestore
        .collection("testimonies")
        .orderBy("createdAt", Query.Direction.DESCENDING)
        .limit(limit)
        .addSnapshotListener(ProducerCallback(this, repository, 16))
    // This suspends until the channel is closed or cancelled. The listener is removed only at that
    // point.
    awaitClose { registration.remove() }
}
