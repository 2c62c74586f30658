/*
 * Streams snapshots of a habit circle's members subcollection into the given producer scope.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class HabitCirclesFlowProducer(
    private val firestore: FirestoreRepository,
    private val circleId: String
) {
    suspend fun invoke(producerScope: ProducerScope<Any?>) {
        val registration =
            FirestoreRepository.dbOf(firestore)
                .collection(("habitCircles"))
                .document(circleId)
                .collection(("members"))
                .addSnapshotListener(ProducerCallback(producerScope, firestore, 4))
        // awaitClose suspends until the channel closes, then runs the UnitThunk that wraps the
        // listener registration.
        producerScope.awaitClose(UnitThunk(registration, 6))
    }
}
