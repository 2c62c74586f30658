/*
 * Continuation that resumes LocalParticipant.loadSession on the participant it was created for.
 */
package unnamed;

import io.livekit.android.room.participant.LocalParticipant;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public LocalParticipant L$0;
    public Serializable L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public boolean Z$0;
    public Object result;
    public final LocalParticipant this$0;

    public FlowContinuation(LocalParticipant localParticipant, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = localParticipant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored and the sign bit of label is set before loadSession is re-entered
        // with this object. The object carries label, result and the L$ and Z$ fields between
        // calls.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSession(null, false, this);
    }
}
