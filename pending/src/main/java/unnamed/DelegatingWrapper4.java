package unnamed;

/**
 * Adds nothing to Delegate beyond passing builderParent up.
 */
public final class DelegatingWrapper4 extends Delegate {
    public DelegatingWrapper4(BuilderParent builderParent) {
        super(builderParent);
    }
}
