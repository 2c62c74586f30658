/*
 * Registers a ProducerCallback with kind 11 as the snapshot listener on the memberUids query, then
 * suspends in awaitClose; once the producer closes or is cancelled, a UnitThunk with kind 12 built
 * around the listener registration is run.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun HabitCirclesFlow(producerScope: ProducerScope<Any?>, firestore: FirestoreRepository, userId: String) {
    // Listens to the habitCircles whose members include userId.
    val registration = FirestoreRepository.database(firestore).collection("habitCircles").whereArrayContains("memberUids", userId)
        .addSnapshotListener(ProducerCallback(producerScope, firestore, 11))
    val onClose = UnitThunk(registration, 12)
    producerScope.awaitClose(onClose)
}
