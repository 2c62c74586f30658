package unnamed;

public final class GroupWrapperView extends Delegate {
    /**
     * Adds no behaviour of its own beyond Delegate.
     */
    public GroupWrapperView(BuilderParent builder) {
        super(builder);
    }
}
