/*
 * Holds suspension state for StateFlowMapper.collect. On resume it stores the result, sets the top
 * bit of stateBits, and calls collect again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
  public final StateFlowMapper flow;
  public Object result;
  public int stateBits;

  public CollectContinuation(StateFlowMapper stateFlow, Continuation continuation) {
    super(continuation);
    this.flow = stateFlow;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.stateBits |= Integer.MIN_VALUE;
    return this.flow.collect(null, this);
  }
}
