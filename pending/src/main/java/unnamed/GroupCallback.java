package unnamed;

public final class GroupCallback extends Delegate {

    /**
     * Adds nothing to Delegate; the parent goes straight to it.
     */
    public GroupCallback(BuilderParent parent) {
        super(parent);
    }
}
