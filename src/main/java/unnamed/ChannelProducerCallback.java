/*
 * Firestore listener that forwards snapshot updates into a coroutine ProducerScope. Documents are
 * converted with FirestoreRepository.toTipDoc using the stored id and key bytes. Mode 0 handles a
 * single DocumentSnapshot and sends one PartnerDailyTipDoc or null; any other mode handles a
 * QuerySnapshot and sends a list. Errors are not rethrown; they send null or an empty list
 * instead.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;
import java.util.ArrayList;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelProducerCallback<T> implements EventListener<T> {
    /**
     * Selects the snapshot type: 0 for a single document, anything else for a query. T must match
     * the mode, or the cast in onEvent fails.
     */
    public final int mode;
    public final ProducerScope scope;
    public final FirestoreRepository repository;
    public final String id;
    public final byte[] keyBytes;

    public ChannelProducerCallback(ProducerScope producerScope, FirestoreRepository repository, String id, byte[] keyBytes, int mode) {
        this.mode = mode;
        this.scope = producerScope;
        this.repository = repository;
        this.id = id;
        this.keyBytes = keyBytes;
    }

    @Override
    public final void onEvent(T obj, FirebaseFirestoreException firestoreException) {
        switch (this.mode) {
            case 0:
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                PartnerDailyTipDoc tipDoc = null;
                if (firestoreException != null) {
                    ChannelSend.trySend(this.scope, null);
                } else {
                    // A snapshot for a missing document is treated like no snapshot, so toTipDoc
                    // is skipped and null is sent.
                    if (snapshot != null && (!snapshot.exists())) {
                        snapshot = null;
                    }
                    if (snapshot != null) {
                        tipDoc = FirestoreRepository.toTipDoc(this.repository, this.id, snapshot, this.keyBytes);
                    }
                    ChannelSend.trySend(this.scope, tipDoc);
                }
                break;
            default:
                QuerySnapshot querySnapshot = (QuerySnapshot) obj;
                Object items = kotlin.collections.EmptyList.INSTANCE;
                if (firestoreException != null) {
                    ChannelSend.trySend(this.scope, items);
                } else {
                    // A null snapshot without an error still sends the empty list.
                    if (querySnapshot != null) {
                        List documents = querySnapshot.getDocuments();
                        ArrayList arrayList = new ArrayList();
                        items = arrayList;
                        // Documents for which toTipDoc returns null are dropped, so the list can
                        // be shorter than the query result.
                        for (DocumentSnapshot document : (List<DocumentSnapshot>) documents) {
                            PartnerDailyTipDoc parsedDoc = FirestoreRepository.toTipDoc(this.repository, this.id, document, this.keyBytes);
                            if (parsedDoc != null) {
                                arrayList.add(parsedDoc);
                            }
                        }
                    }
                    ChannelSend.trySend(this.scope, items);
                }
                break;
        }
    }
}
