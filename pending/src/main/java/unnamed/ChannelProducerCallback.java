package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelProducerCallback implements SnapshotListener {
    public final int mode;
    public final ProducerScope scope;
    public final AppRepository repository;
    public final String id;
    public final byte[] keyBytes;

    public ChannelProducerCallback(ProducerScope producerScope, AppRepository repository, String id, byte[] keyBytes, int mode) {
        this.mode = mode;
        this.scope = producerScope;
        this.repository = repository;
        this.id = id;
        this.keyBytes = keyBytes;
    }

    @Override
    public final void onResult(Object obj, FirestoreException firestoreException) {
        switch (this.mode) {
            case 0:
                DocSnapshot snapshot = (DocSnapshot) obj;
                PartnerDailyTipDoc tipDoc = null;
                if (firestoreException != null) {
                    this.scope.trySend_JP2dKIU(null);
                } else {
                    if (snapshot != null && (!snapshot.exists())) {
                        snapshot = null;
                    }
                    if (snapshot != null) {
                        tipDoc = AppRepository.toTipDoc(this.repository, this.id, snapshot, this.keyBytes);
                    }
                    this.scope.trySend_JP2dKIU(tipDoc);
                }
                break;
            default:
                QueryResult querySnapshot = (QueryResult) obj;
                Object items = EmptyListObject.INSTANCE;
                if (firestoreException != null) {
                    this.scope.trySend_JP2dKIU(items);
                } else {
                    if (querySnapshot != null) {
                        ArrayList documents = querySnapshot.documents();
                        ArrayList arrayList = new ArrayList();
                        items = arrayList;
                        for (DocSnapshot document : (ArrayList<DocSnapshot>) documents) {
                            PartnerDailyTipDoc parsedDoc = AppRepository.toTipDoc(this.repository, this.id, document, this.keyBytes);
                            if (parsedDoc != null) {
                                arrayList.add(parsedDoc);
                            }
                        }
                    }
                    this.scope.trySend_JP2dKIU(items);
                }
                break;
        }
    }
}
