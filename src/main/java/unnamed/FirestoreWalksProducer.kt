/*
 * Streams a safety circle's walk documents from Firestore into the producer channel as a list of
 * SharedWalkInfo per snapshot, keeping the listener registered until the channel closes.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Any?>.firestoreWalks(circleId: String) {
    val listener = FirebaseFirestore.getInstance()
        .collection("safetyCircles").document(circleId).collection("walks")
        .addSnapshotListener { snapshot, _ ->
            if (snapshot == null) return@addSnapshotListener
            // A document without a userId is dropped, while a missing name, mode or start time
            // falls back to a default, so a missing startedAt becomes 0.
            val walks = snapshot.documents.mapNotNull { doc ->
                SharedWalkInfo(
                    userId = doc.getString("userId") ?: return@mapNotNull null,
                    displayName = doc.getString("displayName") ?: "Pacer",
                    mode = doc.getString("mode") ?: "walking",
                    startedAt = doc.getLong("startedAt")?.toLong() ?: 0L,
                )
            }
            trySend(walks)
        }
    awaitClose { listener.remove() }
}
