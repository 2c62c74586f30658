/*
 * Turns Firestore snapshot events into values sent on a coroutine producer channel, and also acts
 * as the close action that removes a listener registration. An instance built with a scope and a
 * repository is the EventListener: its kind picks the document class and the shape of the result,
 * which is a list, a map, a sorted list or a single object. An instance built with a registration
 * is the Function0, and its invoke removes that registration. Each event sends at most one value
 * through ChannelSend.trySend.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import com.google.firebase.firestore.ListenerRegistration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type parameter is not checked: onEvent casts obj to DocumentSnapshot for kind 6 and to
 * QuerySnapshot for every other kind, so a kind that does not match the registered query or
 * document fails with ClassCastException.
 */
public final class ProducerCallback<T> implements EventListener<T>, Function0<Unit> {

    /**
     * Selects the onEvent branch. Values 0 to 16 each name a document class, and any other value,
     * negative ones included, goes to the default branch; invoke ignores it.
     */
    public final int kind;
    /**
     * The channel that receives every converted result; it is null in the registration form, which
     * therefore has no channel for onEvent to send to.
     */
    public final ProducerScope scope;
    /**
     * Used only for the null check before each conversion, because toObject is called statically.
     */
    public final FirestoreRepository repository;
    /**
     * Set only by the second constructor; invoke dereferences it with no check, so invoke fits
     * only that form.
     */
    public final ListenerRegistration registration;

    /**
     * Listener form: registration stays null, so this instance should receive onEvent calls but
     * not invoke.
     */
    public ProducerCallback(ProducerScope producerScope, FirestoreRepository firestoreRepository, int i) {
        this.kind = i;
        this.scope = producerScope;
        this.repository = firestoreRepository;
        this.registration = null;
    }

    /** The form awaitClose runs once the flow closes: it removes the listener's registration. */
    public ProducerCallback(ListenerRegistration registration, int i) {
        this.kind = i;
        this.scope = null;
        this.repository = null;
        this.registration = registration;
    }

    /**
     * Each call runs remove again, because nothing records that the removal already happened.
     */
    @Override
    public final Unit invoke() {
        this.registration.remove();
        return Unit.INSTANCE;
    }

    /**
     * Every branch checks the exception before the snapshot, so a snapshot that arrives together
     * with an error is ignored.
     */
    @Override
    public final void onEvent(T obj, FirebaseFirestoreException firestoreException) {
        // items and result are shared locals that each branch assigns before use.
        List items;
        Object result;
        // Each branch ends in return, so no case falls through to the next one.
        switch (this.kind) {
            // Kind 0: each document becomes a BatonLogEntryDoc in a fresh ArrayList, in snapshot
            // order. Example: a snapshot of three documents where one converts to null sends a
            // list of two.
            case 0: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                // On error the shared empty list is sent and the channel is not closed here.
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    // With no error and no snapshot, items is still the empty list, so an empty
                    // result is sent.
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        // The cast holds because getDocuments returns a List of DocumentSnapshot.
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            // getClass() throws NullPointerException when repository is null,
                            // before the static toObject call runs.
                            firestoreRepository.getClass();
                            BatonLogEntryDoc batonLogEntryDoc = (BatonLogEntryDoc) FirestoreRepository.toObject(documentSnapshot, BatonLogEntryDoc.class);
                            // Documents that convert to null are skipped, so the list can be
                            // shorter than the snapshot.
                            if (batonLogEntryDoc != null) {
                                list.add(batonLogEntryDoc);
                            }
                        }
                    }
                    // The whole converted list goes out as one value per event, not document by
                    // document.
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 1: same list flow as kind 0, producing DuelRoundDoc objects.
            case 1: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            DuelRoundDoc duelRoundDoc = (DuelRoundDoc) FirestoreRepository.toObject(documentSnapshot, DuelRoundDoc.class);
                            if (duelRoundDoc != null) {
                                list.add(duelRoundDoc);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 2: same list flow, producing HabitCheckinDoc objects.
            case 2: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            HabitCheckinDoc habitCheckinDoc = (HabitCheckinDoc) FirestoreRepository.toObject(documentSnapshot, HabitCheckinDoc.class);
                            if (habitCheckinDoc != null) {
                                list.add(habitCheckinDoc);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 3: same list flow, producing HabitCheerDoc objects.
            case 3: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            HabitCheerDoc habitCheerDoc = (HabitCheerDoc) FirestoreRepository.toObject(documentSnapshot, HabitCheerDoc.class);
                            if (habitCheerDoc != null) {
                                list.add(habitCheerDoc);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 4: builds a map from document id to HabitMemberDoc instead of a list, by
            // passing Pair(id, doc) entries to MapUtils.toMap.
            case 4: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                // An error and a null snapshot both send this empty map.
                Map map = kotlin.collections.MapsKt.emptyMap();
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, map);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        for (Object o : (Iterable) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            HabitMemberDoc habitMemberDoc = (HabitMemberDoc) FirestoreRepository.toObject(documentSnapshot, HabitMemberDoc.class);
                            Pair pair;
                            // The key comes from the DocumentSnapshot and not from the converted
                            // object, so it is always the Firestore document id.
                            if (habitMemberDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, habitMemberDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                        // The pair list is built in snapshot order and converted only when a
                        // snapshot is present.
                        map = MapUtils.toMap(list);
                    }
                    ChannelSend.trySend(channel, map);
                }
                return;
            }
            // Kind 5: same map flow as kind 4, with HabitProgressDoc values keyed by document id.
            case 5: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                Map map = kotlin.collections.MapsKt.emptyMap();
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, map);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        for (Object o : (Iterable) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            HabitProgressDoc habitProgressDoc = (HabitProgressDoc) FirestoreRepository.toObject(documentSnapshot, HabitProgressDoc.class);
                            Pair pair;
                            if (habitProgressDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, habitProgressDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                        map = MapUtils.toMap(list);
                    }
                    ChannelSend.trySend(channel, map);
                }
                return;
            }
            // Kind 6: a single document rather than a query, sending one ChurchCareDoc or null.
            case 6: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                SendChannel channel = this.scope;
                // Null stays the result for an error, a missing snapshot, a document that does not
                // exist and a document that converts to null, so a subscriber cannot tell these
                // cases apart from the value alone.
                result = null;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, null);
                } else {
                    if (documentSnapshot != null) {
                        // Only documents that exist are converted
                        DocumentSnapshot existing = documentSnapshot.exists() ? documentSnapshot : null;

                        if (existing != null) {
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            // The cast matches the class passed to toObject.
                            result = (ChurchCareDoc) FirestoreRepository.toObject(existing, ChurchCareDoc.class);
                        }
                    }
                    ChannelSend.trySend(channel, result);
                }
                return;
            }
            // ChurchDoc documents are sent as a list of Pair(id, doc) rather than a map. Snapshot
            // order is kept, and a repeated id appears twice.
            case 7: {
                // Kind 7: an error or a null snapshot sends the shared empty list, as in the list
                // kinds above.
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (Iterable) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            // Conversion and skipping work as in kind 0; only the Pair wrapping
                            // differs.
                            ChurchDoc churchDoc = (ChurchDoc) FirestoreRepository.toObject(documentSnapshot, ChurchDoc.class);
                            Pair pair;
                            if (churchDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, churchDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 8: sends a KeyHolder summary for each CycleCircleDoc instead of the document
            // itself.
            case 8: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            CycleCircleDoc cycleCircleDoc = (CycleCircleDoc) FirestoreRepository.toObject(documentSnapshot, CycleCircleDoc.class);
                            KeyHolder keyHolder;
                            if (cycleCircleDoc != null) {
                                String id = documentSnapshot.getId();
                                // Arguments are member count, document id, name and the fixed
                                // label "circle". Example: a document with id c1 and four member
                                // uids yields KeyHolder(4, "c1", its name, "circle").
                                keyHolder = new KeyHolder(cycleCircleDoc.getMemberUids().size(), id, cycleCircleDoc.getName(), "circle");
                            } else {
                                keyHolder = null;
                            }

                            if (keyHolder != null) {
                                list.add(keyHolder);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 9: KeyHolder summaries for FaithLeagueDoc, shaped like kind 8.
            case 9: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            FaithLeagueDoc faithLeagueDoc = (FaithLeagueDoc) FirestoreRepository.toObject(documentSnapshot, FaithLeagueDoc.class);
                            KeyHolder keyHolder;
                            if (faithLeagueDoc != null) {
                                String id = documentSnapshot.getId();
                                // Unlike kinds 8 and 10, the last argument comes from the
                                // document's own type field rather than a fixed label.
                                keyHolder = new KeyHolder(faithLeagueDoc.getMemberUids().size(), id, faithLeagueDoc.getName(), faithLeagueDoc.getType());
                            } else {
                                keyHolder = null;
                            }

                            if (keyHolder != null) {
                                list.add(keyHolder);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 10: KeyHolder summaries for FamilyRelayDoc.
            case 10: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            FamilyRelayDoc familyRelayDoc = (FamilyRelayDoc) FirestoreRepository.toObject(documentSnapshot, FamilyRelayDoc.class);
                            KeyHolder keyHolder;
                            if (familyRelayDoc != null) {
                                String id = documentSnapshot.getId();
                                // Uses the fixed label "relay", and the member count is the size
                                // of getMemberUids() when the event arrives.
                                keyHolder = new KeyHolder(familyRelayDoc.getMemberUids().size(), id, familyRelayDoc.getName(), "relay");
                            } else {
                                keyHolder = null;
                            }
                            if (keyHolder != null) {
                                list.add(keyHolder);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 11: Pair(id, HabitCircleDoc) entries, sorted before sending.
            case 11: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        // items is not set to list here, so a present snapshot always leads to the
                        // sorted copy below rather than the raw list.
                        for (Object o : (Iterable) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            HabitCircleDoc habitCircleDoc = (HabitCircleDoc) FirestoreRepository.toObject(documentSnapshot, HabitCircleDoc.class);
                            Pair pair;
                            if (habitCircleDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, habitCircleDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                        // sortedWith returns a new, stably sorted list ordered by Comparators(8);
                        // with no snapshot, the empty list is sent instead.
                        items = CollectionsKt.sortedWith(list, new Comparators(8));
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 12: Pair(id, ReadingGroupDoc) entries in snapshot order, unsorted.
            case 12: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            ReadingGroupDoc readingGroupDoc = (ReadingGroupDoc) FirestoreRepository.toObject(documentSnapshot, ReadingGroupDoc.class);
                            Pair pair;
                            if (readingGroupDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, readingGroupDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 13: Pair(id, CycleCirclePostDoc) entries, with error handling that differs from
            // every other kind.
            case 13: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    // Unlike the other listeners, errors close the channel here
                    channel.close(firestoreException);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        // result is assigned only on the success path, so the error path returns
                        // without sending any value.
                        result = list;
                        for (Object o : (Iterable) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            CycleCirclePostDoc circlePost = (CycleCirclePostDoc) FirestoreRepository.toObject(documentSnapshot, CycleCirclePostDoc.class);
                            Pair pair;
                            if (circlePost != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, circlePost);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                    } else {
                        // A null snapshot without an error sends the empty list, matching the
                        // other list kinds.
                        result = EmptyList.INSTANCE;
                    }
                    ChannelSend.trySend(channel, result);
                }
                return;
            }
            // Kind 14: Pair(id, ReadingNoteDoc) entries, sorted.
            case 14: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            ReadingNoteDoc readingNoteDoc = (ReadingNoteDoc) FirestoreRepository.toObject(documentSnapshot, ReadingNoteDoc.class);
                            Pair pair;
                            if (readingNoteDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, readingNoteDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                    }
                    // The sort by Comparators(9) runs on every non-error path, including the empty
                    // list sent for a null snapshot; the error path sends the empty list unsorted.
                    ChannelSend.trySend(channel, CollectionsKt.sortedWith(items, new Comparators(9)));
                }
                return;
            }
            // Kind 15: Pair(id, SermonDoc) entries in snapshot order.
            case 15: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            SermonDoc sermonDoc = (SermonDoc) FirestoreRepository.toObject(documentSnapshot, SermonDoc.class);
                            Pair pair;
                            if (sermonDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, sermonDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Kind 16: Pair(id, TestimonyPostDoc) entries in snapshot order.
            case 16: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            TestimonyPostDoc testimonyPostDoc = (TestimonyPostDoc) FirestoreRepository.toObject(documentSnapshot, TestimonyPostDoc.class);
                            Pair pair;
                            if (testimonyPostDoc != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, testimonyPostDoc);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
            // Any kind not matched above, including 17 and up and negative values, lists Pair(id,
            // TestimonyCommentDoc) entries.
            default: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                items = EmptyList.INSTANCE;
                SendChannel channel = this.scope;
                if (firestoreException != null) {
                    ChannelSend.trySend(channel, items);
                } else {
                    if (snapshot != null) {
                        Iterable iterable = snapshot.getDocuments();
                        List list = new ArrayList();
                        items = list;
                        for (Object o : (List) iterable) {
                            DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
                            FirestoreRepository firestoreRepository = this.repository;
                            firestoreRepository.getClass();
                            TestimonyCommentDoc testimonyComment = (TestimonyCommentDoc) FirestoreRepository.toObject(documentSnapshot, TestimonyCommentDoc.class);
                            Pair pair;
                            if (testimonyComment != null) {
                                String id = documentSnapshot.getId();
                                pair = new Pair(id, testimonyComment);
                            } else {
                                pair = null;
                            }

                            if (pair != null) {
                                list.add(pair);
                            }
                        }
                    }
                    ChannelSend.trySend(channel, items);
                }
                return;
            }
        }
    }
}
