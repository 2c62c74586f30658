/*
 * A resumable frame for RecordAggregator.aggregateWithFallback that keeps that method's working
 * state in public fields between suspensions.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
  public Collection collected;
  public Object result;
  public int label;
  public HistoryRepository2 repository;
  public Collection step;
  public Iterator stepIterator;

  public CollectionContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit and keeps the lower bits of label, then re-enters the method with null
    // arguments and this frame as its continuation.
    this.label |= Integer.MIN_VALUE;
    return RecordAggregator.aggregateWithFallback(null, null, this);
  }
}
