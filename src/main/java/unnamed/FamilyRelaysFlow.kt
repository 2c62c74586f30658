/*
 * Feeds Firestore family relays whose memberUids contain the given id into a producer, suspending
 * until the channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<*>.FamilyRelaysFlow(database: FirestoreRepository, familyId: String) {
    val reference = FirestoreRepository.rootRef(database).collection("familyRelays").whereArrayContains("memberUids", familyId).addSnapshotListener(ValueListenerSetup(this, database, 10))
    // Suspends until the channel closes, then runs the callback holding the listener registration.
    awaitClose(ProducerCallback<Any?>(reference, 11))
}
