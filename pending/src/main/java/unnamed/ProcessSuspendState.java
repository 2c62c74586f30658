/*
 * Keeps the resumption state for a BabyLogRepository.applyEdit call. The public fields hold values
 * across suspension, and invokeSuspend stores the resumed result and re-enters applyEdit with this
 * object as its continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessSuspendState extends ContinuationImpl {
    public int flags;
    public Context context;
    public ValueRef firstValue;
    public ValueRef secondValue;
    public Payload payload;
    public Context appContext;
    public boolean savedFlag;
    public Object result;
    public final BabyLogRepository applyEdit;

    public ProcessSuspendState(BabyLogRepository repository, Continuation continuation) {
        super(continuation);
        applyEdit = repository;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object object) {
        result = object;
        // Sets the sign bit of flags before re-entering, so applyEdit can read that this call
        // resumes a suspended one.
        flags = flags | Integer.MIN_VALUE;
        return applyEdit.applyEdit(null, false, null, this);
    }
}
/* end of file */
