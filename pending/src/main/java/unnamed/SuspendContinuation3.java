/*
 * Coroutine continuation for FirestoreRepository.processDocuments. Its public fields keep the
 * list, document, iterator and count across suspensions, and label holds the resume state.
 * invokeSuspend stores the result, sets label's sign bit to mark a resumption, and re-enters
 * processDocuments with this continuation.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public List items;
    public DocumentReference document;
    public Iterator iterator;
    public int count;
    public Object result;
    public int label;
    public final FirestoreRepository repository;

    public SuspendContinuation3(FirestoreRepository repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.processDocuments(null, null, this);
    }
}
