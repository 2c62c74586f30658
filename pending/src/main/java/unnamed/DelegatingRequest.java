package unnamed;

public final class DelegatingRequest extends Delegate {
    public DelegatingRequest(BuilderParent builderParent) {
        super(builderParent);
    }
}
