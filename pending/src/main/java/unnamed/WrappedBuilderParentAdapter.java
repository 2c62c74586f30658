package unnamed;

/**
 * Adds nothing to Delegate; the constructor only forwards its BuilderParent.
 */
public final class WrappedBuilderParentAdapter extends Delegate {
    public WrappedBuilderParentAdapter(BuilderParent builderParent) {
        super(builderParent);
    }
}
