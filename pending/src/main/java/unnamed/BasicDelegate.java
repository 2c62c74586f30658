package unnamed;

/**
 * Adds nothing to Delegate; only passes the builder parent to it.
 */
public final class BasicDelegate extends Delegate {
    public BasicDelegate(BuilderParent builderParent) {
        super(builderParent);
    }
}
