package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from Delegate.
 */
public final class ForwardingContext extends Delegate {
    public ForwardingContext(BuilderParent builderParent) {
        super(builderParent);
    }
}
