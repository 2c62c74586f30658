/*
 * Holds the suspended state of CheckoutGateway.runCheckout as a Kotlin continuation. result and
 * label carry the resume value and step, and invokeSuspend re-enters runCheckout with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final CheckoutGateway parent;

  public CheckoutContinuation(CheckoutGateway checkoutGateway, Continuation continuation) {
    super(continuation);
    parent = checkoutGateway;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of label and leaves its lower bits unchanged.
    this.label |= Integer.MIN_VALUE;
    return parent.runCheckout(this);
  }
}
