package unnamed;

/**
 * Adds no members and only hands the delegate to ForwardingBase.
 */
public final class ResultWrapper2 extends ForwardingBase {
    public ResultWrapper2(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
