/*
 * Continuation for the suspending CloudBackup.readFileContent call. Each resume stores the outcome
 * and sets the sign bit of label. It then re-enters readFileContent with this object and boxes any
 * result that is not the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final CloudBackup owner;
    public Object result;
    public int label;

    public ResumeContinuation(CloudBackup owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        Object obj = owner.readFileContent(null, null, null, this);
        // The COROUTINE_SUSPENDED marker is returned unboxed so the caller can still recognise a
        // suspension.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : ResultBoxes.box(obj);
    }
}
