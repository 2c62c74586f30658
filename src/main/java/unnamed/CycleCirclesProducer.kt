package unnamed

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Emits snapshots of the cycle circle document [circleId] until the producer is closed. */
suspend fun ProducerScope<DocumentSnapshot?>.cycleCirclesProducer(repo: FirestoreRepository, circleId: String) {
    val registration = repo.db.collection("cycleCircles")
        .document(circleId)
        .addSnapshotListener { snapshot, error ->
            if (error != null) return@addSnapshotListener
            // trySend never suspends inside the callback. A snapshot is lost if the channel is
            // full or closed.
            trySend(snapshot)
        }

    // The listener stays registered until the collector cancels.
    awaitClose { registration.remove() }
}
