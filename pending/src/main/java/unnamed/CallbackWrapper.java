package unnamed;

public final class CallbackWrapper extends Delegate {
    public CallbackWrapper(BuilderParent builderParent) {
        super(builderParent);
    }
}
