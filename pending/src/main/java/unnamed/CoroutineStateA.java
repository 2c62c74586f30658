/*
 * Holds the resume state of a suspended publishState call. On resume, invokeSuspend stores the
 * resumed value in result, sets the sign bit of state, and calls service.publishState again with
 * this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of a suspended {@link MediaNotifyService#publishState} call. */
public final class CoroutineStateA extends ContinuationImpl {
    public Object result;
    public int state;
    public final MediaNotifyService service;

    public CoroutineStateA(MediaNotifyService mediaNotifyService, ContinuationImpl continuation) {
        super(continuation);
        this.service = mediaNotifyService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.service.publishState(this);
    }
}
