package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.WriteBatch

/**
 * Posts a testimony in one batch: the post itself and its owner record under
 * testimonyOwners/{postId}, which holds the author's uid apart from the post.
 */
class TestimonyTransaction(
    private val ref: DocumentReference,
    private val testimony: TestimonyPostDoc,
    private val repository: FirestoreRepository,
    private val ownerUid: String,
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        batch.set(ref, testimony)
        batch.set(repository.firestore.collection("testimonyOwners").document(ref.id), mapOf("uid" to ownerUid))
    }
}
