package unnamed;

/**
 * Adds no behavior beyond Delegate.
 */
public final class DelegatingBuilder extends Delegate {
    public DelegatingBuilder(BuilderParent builderParent) {
        super(builderParent);
    }
}
