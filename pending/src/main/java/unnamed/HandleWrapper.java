package unnamed;

public final class HandleWrapper extends Delegate {
    public HandleWrapper(BuilderParent builderParent) {
        super(builderParent);
    }
}
