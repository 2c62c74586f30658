package unnamed;

public final class ProtoBuilderFull extends Delegate {
    public ProtoBuilderFull(BuilderParent builderParent) {
        super(builderParent);
    }
}
