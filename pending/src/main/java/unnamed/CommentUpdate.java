package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * Queues three kinds of writes on q: delete the comment, optionally delete the owner record, then
 * patch the parent.
 */
public final class CommentUpdate implements ResultCallback4 {
    public final DocumentRef comment;
    public final boolean notifyOwner;
    public final String commentId;
    public final DocumentRef ref;
    public final FirestoreRepository owner;

    public CommentUpdate(DocumentRef comment, boolean notifyOwner, FirestoreRepository owner, String commentId, DocumentRef ref) {
        this.comment = comment;
        this.notifyOwner = notifyOwner;
        this.owner = owner;
        this.commentId = commentId;
        this.ref = ref;
    }

    @Override
    public final void apply(PacketPump q) {
        q.delete(this.comment);
        if (this.notifyOwner) {
            this.owner.getClass();
            // The commentOwners document keyed by commentId is deleted only when notifyOwner is
            // set.
            q.delete(FirebaseFirestore.b().a("commentOwners").n(this.commentId));
        }
        // Patch the parent document: decrement commentCount and record lastCommentId.
        Pair[] pairs = new Pair[2];
        // commentCount goes down by one, and lastCommentId becomes the id of this deleted comment.
        NumericIncrement decrement = new NumericIncrement(-1L);
        pairs[0] = new Pair("commentCount", decrement);
        pairs[1] = new Pair("lastCommentId", this.commentId);
        Map fields = MapUtils.mapOf(pairs);
        DocumentRef documentRef = this.ref;
        FirebaseFirestore firestore = (FirebaseFirestore) q.firestore;
        UpdateData update = firestore.g.A(fields);
        firestore.g(documentRef);
        // The open check runs before the patch is added to the mutation list.
        q.checkOpen();
        ArrayList mutations = (ArrayList) q.mutations;
        // exists(true) makes the patch fail if the parent document is gone, rather than create it.
        WritePrecondition precondition = WritePrecondition.exists(true);
        UpdateMask mask = update.mask;
        UpdateValues values = update.values;
        List transforms = update.transforms;
        DocKey key = documentRef.key;
        mutations.add(new PatchWrite(key, values, mask, precondition, transforms));
    }
}
