package unnamed;

/**
 * Adds no members; behaviour is entirely that of ForwardingBase.
 */
public final class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
