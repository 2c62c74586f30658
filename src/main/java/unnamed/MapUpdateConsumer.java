/*
 * Handles Firestore query snapshots by rebuilding one in-memory map of parsed documents and then
 * pushing both maps to a combining function on a coroutine ProducerScope. Indexes 0 and 1 parse
 * DuelDoc and call ActiveDuelFlow.sendNewestDuel; index 2 and every other index parse
 * PartnerLinkDoc and call PartnerLinkFlow.emitLinks. The odd branches pass the maps in swapped
 * order. So a listener given the two maps in reverse refills its own map, yet hands the combining
 * call the same argument order as its partner. On an error the map is left untouched and the
 * current contents are emitted again.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.HashMap;
import java.util.Iterator;

import kotlinx.coroutines.channels.ProducerScope;

public final class MapUpdateConsumer implements EventListener<QuerySnapshot> {
    /**
     * mapA is the map this listener clears and refills; mapB is never modified here and is only
     * passed along.
     */
    public final HashMap mapA;
    public final HashMap mapB;
    public final ProducerScope producerScope;
    public final FirestoreRepository owner;
    /**
     * 0 means duels with mapA first, 1 duels with mapB first, 2 partner links with mapA first, and
     * any other value partner links with mapB first.
     */
    public final int index;

    public MapUpdateConsumer(HashMap mapA, HashMap mapB, ProducerScope producerScope, FirestoreRepository owner, int i) {
        this.index = i;
        this.mapA = mapA;
        this.mapB = mapB;
        this.producerScope = producerScope;
        this.owner = owner;
    }

    @Override
    public final void onEvent(QuerySnapshot obj, FirebaseFirestoreException error) {
        int i = this.index;
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        switch (i) {
            case 0 -> {
                HashMap current = this.mapA;
                HashMap other = this.mapB;
                ProducerScope scope = this.producerScope;
                // On error the map is not cleared, so the last good data is emitted again instead
                // of an empty map.
                if (error != null) {
                    ActiveDuelFlow.sendNewestDuel(current, other, scope);
                    return;
                }
                // Clearing before refilling treats each snapshot as the full result set, so
                // documents missing from it are dropped from the map.
                current.clear();
                // A null snapshot with no error leaves the map empty, and that empty map is still
                // emitted.
                if (snapshot != null) {
                    Iterator it = snapshot.getDocuments().iterator();
                    while (it.hasNext()) {
                        DocumentSnapshot doc = (DocumentSnapshot) it.next();
                        FirestoreRepository owner = this.owner;
                        // getClass() null-checks owner before each document is parsed.
                        owner.getClass();
                        DuelDoc duel = (DuelDoc) FirestoreRepository.parseDocument(doc, DuelDoc.class);
                        // Documents that fail to parse into DuelDoc are skipped rather than stored
                        // as null.
                        if (duel != null) {
                            // Entries are keyed by document id, so a repeated id keeps only the
                            // last parsed document.
                            current.put(doc.getId(), duel);
                        }
                    }
                }
                ActiveDuelFlow.sendNewestDuel(current, other, scope);
            }
            case 1 -> {
                HashMap current = this.mapA;
                HashMap other = this.mapB;
                ProducerScope scope = this.producerScope;
                if (error != null) {
                    // The maps are passed swapped here and in the success call below, so mapB
                    // comes first.
                    ActiveDuelFlow.sendNewestDuel(other, current, scope);
                    return;
                }
                current.clear();
                if (snapshot != null) {
                    Iterator it = snapshot.getDocuments().iterator();
                    while (it.hasNext()) {
                        DocumentSnapshot doc = (DocumentSnapshot) it.next();
                        FirestoreRepository owner = this.owner;
                        owner.getClass();
                        DuelDoc duel = (DuelDoc) FirestoreRepository.parseDocument(doc, DuelDoc.class);
                        if (duel != null) {
                            current.put(doc.getId(), duel);
                        }
                    }
                }
                ActiveDuelFlow.sendNewestDuel(other, current, scope);
            }
            // Follows the same clear, refill and emit flow as case 0, but for PartnerLinkDoc
            // documents and PartnerLinkFlow.emitLinks.
            case 2 -> {
                HashMap current = this.mapA;
                HashMap other = this.mapB;
                ProducerScope scope = this.producerScope;
                if (error != null) {
                    PartnerLinkFlow.emitLinks(current, other, scope);
                    return;
                }
                current.clear();
                if (snapshot != null) {
                    Iterator it = snapshot.getDocuments().iterator();
                    while (it.hasNext()) {
                        DocumentSnapshot doc = (DocumentSnapshot) it.next();
                        FirestoreRepository owner = this.owner;
                        owner.getClass();
                        PartnerLinkDoc link = (PartnerLinkDoc) FirestoreRepository.parseDocument(doc, PartnerLinkDoc.class);
                        if (link != null) {
                            current.put(doc.getId(), link);
                        }
                    }
                }
                PartnerLinkFlow.emitLinks(current, other, scope);
            }
            // Reached by index 3 and any other unlisted index; it mirrors case 2 with the maps
            // passed in swapped order.
            default -> {
                HashMap current = this.mapA;
                HashMap other = this.mapB;
                ProducerScope scope = this.producerScope;
                if (error != null) {
                    PartnerLinkFlow.emitLinks(other, current, scope);
                    return;
                }
                current.clear();
                if (snapshot != null) {
                    Iterator it = snapshot.getDocuments().iterator();
                    while (it.hasNext()) {
                        DocumentSnapshot doc = (DocumentSnapshot) it.next();
                        FirestoreRepository owner = this.owner;
                        owner.getClass();
                        PartnerLinkDoc link = (PartnerLinkDoc) FirestoreRepository.parseDocument(doc, PartnerLinkDoc.class);
                        if (link != null) {
                            current.put(doc.getId(), link);
                        }
                    }
                }
                PartnerLinkFlow.emitLinks(other, current, scope);
            }
        }
    }
}
