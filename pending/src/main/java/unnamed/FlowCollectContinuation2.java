/*
 * A resumable frame for FlowStateHolder.collect: each resume stores the result, sets the top bit
 * of label and keeps its lower bits, then calls collect on the held flow with a null first
 * argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation2 extends ContinuationImpl {
  public final FlowStateHolder flow;
  public int label;
  public Object result;

  public FlowCollectContinuation2(FlowStateHolder flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.flow.collect(null, this);
  }
}
