/*
 * Firestore batch step that deletes a comment document and, if asked, its commentOwners entry
 * keyed by the comment id. In the same batch it updates a parent document, so all writes commit
 * together or not at all.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class CommentUpdate implements WriteBatch.Function {
    public final DocumentReference comment;
    public final boolean notifyOwner;
    public final String commentId;
    public final DocumentReference ref;
    public final FirestoreRepository owner;

    public CommentUpdate(DocumentReference comment, boolean notifyOwner, FirestoreRepository owner, String commentId, DocumentReference ref) {
        this.comment = comment;
        this.notifyOwner = notifyOwner;
        this.owner = owner;
        this.commentId = commentId;
        this.ref = ref;
    }

    @Override
    public final void apply(WriteBatch q) {
        q.delete(this.comment);
        if (this.notifyOwner) {
            // getClass() here only forces a null check on owner; the owner entry itself is looked
            // up through the default Firestore instance.
            this.owner.getClass();
            q.delete(FirebaseFirestore.getInstance().collection("commentOwners").document(this.commentId));
        }
        // Patch the parent document: decrement commentCount and record lastCommentId.
        Pair[] pairs = new Pair[2];
        // FieldValue.increment(-1) has the server subtract one atomically, so the current count
        // never has to be read first.
        FieldValue decrement = FieldValue.increment(-1L);
        pairs[0] = new Pair("commentCount", decrement);
        pairs[1] = new Pair("lastCommentId", this.commentId);
        Map fields = MapUtils.mapOf(pairs);
        DocumentReference documentRef = this.ref;
        // Unlike set, update fails the whole batch if the parent document does not exist.
        q.update(documentRef, fields);
    }
}
