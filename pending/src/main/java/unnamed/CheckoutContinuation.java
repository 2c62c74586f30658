package unnamed;

/**
 * Keeps the state of a suspended runCheckout call for parent.
 */
public final class CheckoutContinuation extends Continuation3 {
  public Object result;
  public int label;
  public final CheckoutGateway parent;

  public CheckoutContinuation(CheckoutGateway checkoutGateway, Continuation3 continuation) {
    super(continuation);
    parent = checkoutGateway;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks the runCheckout call as a resumption of this frame.
    this.label |= Integer.MIN_VALUE;
    return parent.runCheckout(this);
  }
}
