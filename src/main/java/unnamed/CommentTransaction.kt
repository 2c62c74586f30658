package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.WriteBatch

/**
 * Adds a comment to a testimony in one batch: the comment, its owner record under
 * commentOwners/{commentId}, and one more on the testimony's commentCount with lastCommentId
 * set to the new comment. CommentUpdate undoes the three.
 */
class CommentTransaction(
    private val commentRef: DocumentReference,
    private val comment: TestimonyComment,
    private val repository: FirestoreRepository,
    private val uid: String,
    private val testimonyId: String,
    private val testimonyRef: DocumentReference,
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        batch.set(commentRef, comment)
        batch.set(
            repository.firestore.collection("commentOwners").document(commentRef.id),
            mapOf("uid" to uid, "postId" to testimonyId),
        )
        batch.update(testimonyRef, mapOf("commentCount" to FieldValue.increment(1), "lastCommentId" to commentRef.id))
    }
}
