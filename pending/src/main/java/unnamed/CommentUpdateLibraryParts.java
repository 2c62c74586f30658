// The end of CommentUpdate.apply, where the build inlined the library's WriteBatch.update (the client's own reader parses the fields, and a patch that needs the document to exist goes on the batch's private mutation list) into a method of the same inputs: it reads the client's private members, which the in-memory stand-in has not; CommentUpdate calls WriteBatch.update in its place.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommentUpdateLibraryParts {
    static void update(PacketPump q, DocumentRef documentRef, Map fields) {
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
