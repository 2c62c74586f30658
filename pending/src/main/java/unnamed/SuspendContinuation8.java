package unnamed;

public final class SuspendContinuation8 extends Continuation3 {

  public Object result;

  public int label;

  public final PartnerRepository owner;

  public SuspendContinuation8(PartnerRepository owner, Continuation3 continuation) {
    this.owner = owner;
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Setting the sign bit lets isSyncEnabled tell a resumption from a fresh call.
    label |= Integer.MIN_VALUE;
    return owner.isSyncEnabled(this);
  }
}
