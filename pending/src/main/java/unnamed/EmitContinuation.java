/*
 * Holds the suspended state of MappingCollector.emit so that call can be resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MappingCollector flow;

  public EmitContinuation(MappingCollector flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit of label marks this continuation as being resumed when emit is
    // re-entered with it.
    label |= 0x80000000;
    return flow.emit(null, this);
  }
}
