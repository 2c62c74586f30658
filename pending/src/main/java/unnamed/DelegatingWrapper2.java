package unnamed;

public final class DelegatingWrapper2 extends Delegate {
    public DelegatingWrapper2(final BuilderParent builderParent) {
        super(builderParent);
    }
}
