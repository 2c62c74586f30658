package unnamed;

/**
 * Adds no members. All behaviour is inherited from ForwardingBase, built on the given delegate.
 */
public final class ImmutableListView extends ForwardingBase {
    public ImmutableListView(ForwardingDelegate delegate) {
        super(delegate);
    }
}
