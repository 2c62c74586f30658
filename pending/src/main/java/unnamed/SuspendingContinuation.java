/*
 * Coroutine state for NoteStore.saveNote, keeping its store, a label and the last result; on
 * resume it records the result, sets label's top bit and re-enters saveNote with itself and two
 * nulls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

        public final NoteStore owner;
        public int label;
        public Object result;

        public SuspendingContinuation(final NoteStore owner, final Continuation sc) {
            super(sc);
            this.owner = owner;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            result = $result;
            label |= Integer.MIN_VALUE;
            return owner.saveNote(null, null, this);
        }
    }
