/*
 * Streams snapshots of the "progress" subcollection under one habitCircles document into a
 * producer channel through ProducerCallback. It then suspends until the channel is closed, at
 * which point UnitThunk receives the listener registration.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class HabitProgressProducer(private val repository: FirestoreRepository, private val circleId: String) :
    suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener = FirestoreRepository.firestore(repository).collection("habitCircles").document(circleId)
            .collection("progress")
            .addSnapshotListener(ProducerCallback(scope, repository, 5))
        // Without awaitClose the producer would finish at once and the listener would never be
        // handed to UnitThunk.
        scope.awaitClose(UnitThunk(listener, 7))
    }
}
