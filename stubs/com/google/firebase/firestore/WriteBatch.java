// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Writes gathered to be applied together by FirebaseFirestore.runBatch. */
public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    final List<Write> writes = new ArrayList<>();

    /**
     * There is no commit method here, so writes go only through runBatch, while Firestore's batch
     * also commits itself.
     */
    WriteBatch() {
    }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(new Write(document.path, Write.SET, ClassMapper.toFields(data)));
        return this;
    }

    public WriteBatch update(DocumentReference document, Map<String, Object> data) {
        writes.add(new Write(document.path, Write.UPDATE, ClassMapper.toFields(data)));
        return this;
    }

    public WriteBatch delete(DocumentReference document) {
        writes.add(new Write(document.path, Write.DELETE, null));
        return this;
    }

    public WriteBatch update(DocumentReference document, String field, Object value) {
        writes.add(new Write(document.path, Write.UPDATE, ClassMapper.toFields(Collections.singletonMap(field, value))));
        return this;
    }
}
