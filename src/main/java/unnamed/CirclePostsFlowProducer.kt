/*
 * Streams the newest posts of one circle as a Flow, backed by a Firestore snapshot listener that
 * pushes a fresh list on every change and is removed when collection stops.
 */
package unnamed

import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun FirestoreRepository.circlePostsFlow(
    circleId: String,
    limit: Long,
): Flow<List<CommunityPost>> = callbackFlow {
    val listener = db().collection("cycleCircles").document(circleId).collection("posts")
        .orderBy("createdAt", Query.Direction.DESCENDING)
        .limit(limit)
        .addSnapshotListener { snap, err ->
            if (err != null || snap == null) {
                // An error or a missing snapshot emits an empty list instead of failing the flow,
                // so it looks the same as having no posts.
                trySend(emptyList())
                return@addSnapshotListener
            }
            trySend(snap.documents.mapNotNull { d ->
                runCatching {
                    // Missing fields fall back to empty strings and 0, a blank alias becomes
                    // Friend, and a document that throws while mapping is dropped.
                    CommunityPost(
                        id = d.id,
                        authorUid = d.getString("authorUid").orEmpty(),
                        authorAlias = d.getString("authorAlias").orEmpty().ifBlank { "Friend" },
                        text = d.getString("text").orEmpty(),
                        createdAt = d.getLong("createdAt") ?: 0L,
                    )
                }.getOrNull()
            })
        }
    awaitClose { listener.remove() }
}
