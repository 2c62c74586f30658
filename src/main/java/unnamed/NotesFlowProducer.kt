/*
 * Wraps a Firestore snapshot listener on one group's notes for a given day, capped at 200
 * documents, as a flow that emits the parsed notes for each snapshot.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun readingNotesFlow(
    firebaseRepository: FirestoreRepository,
    groupId: String,
    day: Int
): Flow<Any?> = callbackFlow {
    val registration = firebaseRepository.firestore.collection("readingGroups")
        .document(groupId)
        .collection("notes")
        .whereEqualTo("day", day.toLong())
        .limit(200L)
        .addSnapshotListener { snapshot, _ ->
            trySend(firebaseRepository.parseNotes(snapshot))
        }
    // The listener is removed when collection stops; `awaitClose` also keeps the flow open between
    // snapshots.
    awaitClose { registration.remove() }
}
