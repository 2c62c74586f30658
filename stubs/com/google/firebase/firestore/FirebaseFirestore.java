// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the documents by path in memory, applies the writes it is sent and tells the snapshot listeners. */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** The fields of each document by its path ("users/u1", "users/u1/posts/p1"). */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /** The documents are kept in memory whatever the settings say; they are kept as given. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = new WriteBatch();
        function.apply(batch);
        return commit(batch.writes);
    }

    /** Runs the function and commits its writes while no other write comes between. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        TResult result;
        try {
            synchronized (this) {
                Transaction transaction = new Transaction();
                result = function.apply(transaction);
                apply(transaction.writes);
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        tellWatches();
        return Tasks.forResult(result);
    }

    Task<Void> commit(List<Write> writes) {
        try {
            apply(writes);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        tellWatches();
        return Tasks.forResult(null);
    }

    /** Applies all the writes, in order, or none of them when one fails. */
    private synchronized void apply(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> staged = new HashMap<>();
        for (Write write : writes) {
            Map<String, Object> old = staged.containsKey(write.path) ? staged.get(write.path) : documents.get(write.path);
            staged.put(write.path, write.applyTo(old));
        }
        for (Map.Entry<String, Map<String, Object>> document : staged.entrySet()) {
            if (document.getValue() == null) {
                documents.remove(document.getKey());
            } else {
                documents.put(document.getKey(), document.getValue());
            }
        }
    }

    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(this, path, documents.get(path));
    }

    /** The documents directly in the collection, in path order. */
    synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            if (document.getKey().indexOf('/', prefix.length()) < 0) {
                found.add(new DocumentSnapshot(this, document.getKey(), document.getValue()));
            }
        }
        return found;
    }

    ListenerRegistration watch(DocumentReference document, Query query, EventListener<?> listener) {
        Watch watch = new Watch(document, query, listener);
        watches.add(watch);
        watch.check();
        return watch;
    }

    private void tellWatches() {
        for (Watch watch : watches) {
            watch.check();
        }
    }

    /** A snapshot listener on a document or a query, with the snapshot it was last told. */
    private final class Watch implements ListenerRegistration {
        private final DocumentReference document;
        private final Query query;
        private final EventListener<Object> listener;
        private Object last;
        private volatile boolean removed;

        @SuppressWarnings("unchecked")
        Watch(DocumentReference document, Query query, EventListener<?> listener) {
            this.document = document;
            this.query = query;
            this.listener = (EventListener<Object>) listener;
        }

        /** Tells the listener the snapshot when it differs from the one it was last told. */
        synchronized void check() {
            Object current = document != null ? document.read() : query.read();
            if (removed || current.equals(last)) {
                return;
            }
            last = current;
            listener.onEvent(current, null);
        }

        @Override
        public void remove() {
            removed = true;
            watches.remove(this);
        }
    }
}
