/*
 * Resumes FirestoreRepository.load: invokeSuspend saves the incoming result, sets the sign bit of
 * label and calls load again with null arguments and this frame, returning what load returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public String key;
    public String name;
    public String tag;
    public com.google.firebase.firestore.Query source;
    public Object result;
    public int label;
    /**
     * The repository whose load is re-entered on every resume.
     */
    public final FirestoreRepository owner;

    public CoroutineContinuation(FirestoreRepository owner, Continuation frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        this.label |= Integer.MIN_VALUE;

        Object loaded = this.owner.load(null, null, null, this);

        return loaded;
    }
}
