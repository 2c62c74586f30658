package unnamed;

public final class ContextWrapperImpl extends Delegate {
    public ContextWrapperImpl(BuilderParent parent) {
        super(parent);
    }
}
