/*
 * Feeds one habit circle's cheer documents dated on or after startDate into the producer, and
 * keeps the listener registered only while the channel is open.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Any?>.habitCheerProducer(db: FirestoreRepository, circleId: String, startDate: String) {
    val query = FirestoreRepository.firestoreOf(db)
        .collection("habitCircles").document(circleId).collection("cheers")
        .whereGreaterThanOrEqualTo("date", startDate)
        .listen(ProducerCallback(this@habitCheerProducer, db, 3))
    // Suspends until the channel closes, then removes the listener.
    awaitClose { query.remove() }
}
