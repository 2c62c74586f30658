package unnamed;

/**
 * Adds nothing to Delegate beyond passing the parent through.
 */
public final class ObjectWrapper extends Delegate {
    public ObjectWrapper(BuilderParent parent) {
        super(parent);
    }
}
