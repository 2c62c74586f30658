/*
 * Continuation for the suspending MapStore.process: on resume it stores the result, sets the sign
 * bit of label and calls process again with this continuation.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation9 extends ContinuationImpl {
    public HeldValue result;
    public MapStore sourceList;
    public LinkedHashMap map;
    public String key;
    public Object resultValue;
    public int label;
    public final MapStore owner;

    public SuspendContinuation9(MapStore store, Completion completion) {
        super(completion);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The sign bit marks this continuation as resumed; process is called with a null map.
        this.label |= Integer.MIN_VALUE;
        return MapStore.process(this.owner, (LinkedHashMap) null, this);
    }
}
