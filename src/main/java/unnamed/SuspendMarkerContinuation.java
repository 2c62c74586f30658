/*
 * Suspended state of FirestoreRepository.setReadingGroupName. Resuming stores the result, marks
 * the label and calls that method again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendMarkerContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final FirestoreRepository owner;

  public SuspendMarkerContinuation(FirestoreRepository owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit of label marks a resumption rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.owner.setReadingGroupName(null, null, this);
  }
}
