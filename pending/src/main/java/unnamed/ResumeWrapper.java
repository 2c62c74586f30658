/*
 * Continuation frame for CheckoutGateway.process that stores the resumed value and calls process
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWrapper extends ContinuationImpl {
    public int label;
    public Object savedValue;
    public Object result;
    public final CheckoutGateway gateway;

    public ResumeWrapper(CheckoutGateway checkoutGateway, Continuation continuation3) {
        super(continuation3);
        this.gateway = checkoutGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.process(null, this);
    }
}
