/*
 * Turns snapshots of one reading group document into a flow of field maps with the document id
 * added.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

private fun FirestoreRepository.readingGroupFlow(groupId: String) = callbackFlow<Map<String, Any?>?> {
    val reg = firestore.collection("readingGroups")
        .document(groupId)
        .addSnapshotListener { snap, err ->
            if (err != null) return@addSnapshotListener
            // Errors are skipped without closing the flow, and a document without data yields only
            // the id entry.
            trySend(snap?.let { mapOf("id" to it.id) + (it.data ?: emptyMap<String, Any?>()) })
        }
    awaitClose { reg.remove() }
}
