/*
 * Keeps a producer open on the circle's shares subcollection, passing snapshot events to a
 * ShareWorker that is built on the producer.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * awaitClose suspends until the channel closes, then runs a UnitThunk that wraps the listener
 * registration.
 */
suspend fun shareSnapshotProducer(
    producerScope: ProducerScope<Any?>,
    repository: FirestoreRepository,
    circleId: String,
    payload: ByteArray,
) = producerScope.awaitClose(
    UnitThunk(
        FirestoreRepository.circlesCollection().document(circleId).collection("shares").addSnapshotListener(
            ShareWorker(
                producerScope,
                payload,
                repository,
                circleId,
            ),
        ),
        15,
    ),
)
