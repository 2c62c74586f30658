/*
 * Connects a Firestore document snapshot listener to a producer scope: the listener pushes
 * snapshots, and awaitClose keeps it registered until the channel closes, then removes it.
 */
package unnamed

import unnamed.UnitThunk as QueryRemoval
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ProducerFlowCollector(
    private val repository: FirestoreRepository,
    private val key: String,
) {
    suspend fun collectInto(producerScope: ProducerScope<Any?>) {
        val listener = SnapshotListener(producerScope, repository)
        val registration = FirestoreRepository.firestore().document(key).addSnapshotListener(listener)
        producerScope.awaitClose(QueryRemoval(registration, 3))
    }
}
