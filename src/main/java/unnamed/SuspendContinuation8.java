/*
 * Holds continuation state for a suspending PartnerSync.isSyncEnabled call, storing the resumed
 * result and then re-entering that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {

  public Object result;

  public int label;

  public final PartnerSync owner;

  public SuspendContinuation8(PartnerSync owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Setting the sign bit on label lets the re-entered method tell it is resuming.
    label |= Integer.MIN_VALUE;
    return owner.isSyncEnabled(this);
  }
}
