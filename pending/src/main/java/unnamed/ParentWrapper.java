package unnamed;

/**
 * Adds no behaviour of its own; everything is passed to Delegate.
 */
public final class ParentWrapper extends Delegate {
    public ParentWrapper(BuilderParent parent) {
        super(parent);
    }
}
