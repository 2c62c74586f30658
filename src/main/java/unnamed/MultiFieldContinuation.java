/*
 * Holds the state of a suspended PlaybackController.speakSentence call, whose locals are kept in
 * these fields between suspensions. On resumption, invokeSuspend saves the result, sets the sign
 * bit of label to mark the call as resumed, and re-enters speakSentence with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiFieldContinuation extends ContinuationImpl {
    public String name;
    public int state;
    public float start;
    public int pos;
    public Object result;
    public int label;

    public MultiFieldContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        PlaybackController controller = PlaybackController.INSTANCE;
        return controller.speakSentence(null, this);
    }
}
