/*
 * Holds the suspended state of a ResultSource.submit call. Resuming stores the result, marks the
 * label and calls submit again with this object so the call continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public ResultSource repository;

  public final ResultSource owner;

  public String third;

  public String first;

  public String second;

  public RepositoryContinuation(ResultSource owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the top bit of label tells submit that this is a resumption rather than a fresh
    // call.
    this.label |= Integer.MIN_VALUE;
    return this.owner.submit(null, null, null, null, 0L, this);
  }
}
