/*
 * Holds the resume state of a suspended clearValue call. On resume, invokeSuspend stores the
 * value, sets the sign bit of state, and calls store.clearValue again with null for both of its
 * first two arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of a suspended {@link NoteStore#clearValue} call. */
public final class CoroutineStateB extends ContinuationImpl {
    public Object result;
    public int state;
    public final NoteStore store;

    public CoroutineStateB(NoteStore noteStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = noteStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.clearValue(null, null, this);
    }
}
