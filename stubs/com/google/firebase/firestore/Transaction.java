// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads and writes of FirebaseFirestore.runTransaction; the writes are applied when the function returns. */
public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<Write> writes = new ArrayList<>();

    Transaction() {
    }

    public DocumentSnapshot get(DocumentReference document) throws FirebaseFirestoreException {
        // Reads are allowed after writes here, while Firestore throws when a transaction reads
        // after writing.
        return document.read();
    }

    public Transaction set(DocumentReference document, Object data) {
        writes.add(new Write(document.path, Write.SET, ClassMapper.toFields(data)));
        return this;
    }

    public Transaction set(DocumentReference document, Object data, SetOptions options) {
        writes.add(new Write(document.path, options.merge ? Write.MERGE : Write.SET, ClassMapper.toFields(data)));
        return this;
    }

    public Transaction delete(DocumentReference document) {
        writes.add(new Write(document.path, Write.DELETE, null));
        return this;
    }

    public Transaction update(DocumentReference document, String field, Object value) {
        writes.add(new Write(document.path, Write.UPDATE, ClassMapper.toFields(Collections.singletonMap(field, value))));
        return this;
    }
}
