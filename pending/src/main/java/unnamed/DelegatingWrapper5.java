package unnamed;

/**
 * Adds nothing of its own. All behaviour comes from ForwardingBase around the given delegate.
 */
public final class DelegatingWrapper5 extends ForwardingBase {
    public DelegatingWrapper5(ForwardingDelegate forwardingDelegate) {
        super(forwardingDelegate);
    }
}
