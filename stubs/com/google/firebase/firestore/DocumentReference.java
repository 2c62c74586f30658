// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /**
     * Completes at once, unlike Firestore, whose reads complete later.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(read());
    }

    public Task<Void> set(Object data) {
        return write(Write.SET, ClassMapper.toFields(data));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(options.merge ? Write.MERGE : Write.SET, ClassMapper.toFields(data));
    }

    /** Fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return write(Write.UPDATE, ClassMapper.toFields(data));
    }

    public Task<Void> update(String field, Object value) {
        return write(Write.UPDATE, ClassMapper.toFields(Collections.singletonMap(field, value)));
    }

    public Task<Void> delete() {
        return write(Write.DELETE, null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        // The first snapshot is delivered synchronously here, on the calling thread, while
        // Firestore delivers snapshots later, on the main thread by default.
        return firestore.watch(this, null, listener);
    }

    DocumentSnapshot read() {
        return firestore.read(path);
    }

    private Task<Void> write(int kind, Map<String, Object> fields) {
        return firestore.commit(Collections.singletonList(new Write(path, kind, fields)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
